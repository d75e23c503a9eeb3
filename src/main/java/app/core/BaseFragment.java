package app.core;

/**
 * Base of the screens that were written against the older screen base: the same hooks as
 * BaseScreenFragment.
 */
public abstract class BaseFragment extends BaseScreenFragment {
}
