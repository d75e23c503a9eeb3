package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Whether the IdP deep-linking option is shown (ShouldShowIdpDeepLinkingOptionUseCase): only when
 * the product names an identity app to hand off to and the group status is known.
 */
public final class GroupDataViewModel {
    private final FreaStatusViewModel getGroupUseCase;
    private final ConfigSource configSource;
    public final MediatorLiveData<Result<Boolean>> shouldShowIdpOption = new MediatorLiveData<>();

    public GroupDataViewModel(FreaStatusViewModel getGroupUseCase, ConfigSource configSource) {
        Preconditions2.checkNotNullParameter(getGroupUseCase, "getGroupUseCase");
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        this.getGroupUseCase = getGroupUseCase;
        this.configSource = configSource;
        this.shouldShowIdpOption.addSource(getGroupUseCase.liveData, new Observer<Object>() {
            @Override
            public void onChanged(Object status) {
                shouldShowIdpOption.setValue(new Result.SuccessResult<>(status != null && IdpPackageCheck.idpPackage(GroupDataViewModel.this.configSource) != null));
            }
        });
    }
}
