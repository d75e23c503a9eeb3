package app.core;

/**
 *
 * View Model class holding the use case for opening URL links
 *
 */

public final class OpenLinkViewModel extends BaseViewModel {
  /**
   * Held for the view layer, and this class itself never invokes it.
   */
  final OpenLinkUseCase openLinkUseCase;

  public OpenLinkViewModel(OpenLinkUseCase openLinkUseCase) {
    super();
    Preconditions2.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
    this.openLinkUseCase = openLinkUseCase;
  }
}
