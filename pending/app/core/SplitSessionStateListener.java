package app.core;

/**
 * StateListener that receives ProfileConfig session states.
 */
public interface SplitSessionStateListener extends StateListener<ProfileConfig> {
}
