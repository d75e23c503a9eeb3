package app.core;

import androidx.lifecycle.LiveData;

/**
 * Adds a remaining-time stream and an enabled stream to the base feature status source.
 */
public interface TimedFeatureState extends FeatureStatusSource {
     LiveData<Long> remainingTime();
     LiveData<Boolean> enabled();
}
