/*
 * Drives a connect button's text and two sets of ring views from a LiveData of ConnectionState.
 * The constructor builds one looping AnimatorSet per ring list, pulseAnimations from primaryRings
 * and idleAnimations from secondaryRings, then registers a lifecycle-bound observer. On each state
 * change the observer first shows the texts and hides the connecting label, then applies one of
 * three layouts: CONNECTING shows primary rings with the pulse running, CONNECTED and NO_NETWORK
 * hide every ring and end both sets, and any other or null state shows secondary rings with the
 * idle set running.
 */
package app.core;

import androidx.core.content.ContextCompat;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ConnectButtonAnimator {
    /**
     * Required non-null; its Context supplies the colors for the status text.
     */
    final ImageView button;
    /**
     * Looping set built from secondaryRings; stays null when that list is null or empty, and every
     * use is null-guarded.
     */
    AnimatorSet idleAnimations;
    /**
     * Looping set built from primaryRings and started only for CONNECTING; null under the same
     * conditions as idleAnimations.
     */
    AnimatorSet pulseAnimations;
    /**
     * Either ring list may be null, and each loop over them is guarded; a non-empty list must hold
     * at least three views.
     */
    final List<ImageView> primaryRings;
    final List<ImageView> secondaryRings;
    /**
     * Both optional text views; the observer hides them while connecting and shows them otherwise.
     */
    final TextView statusView;
    final TextView titleView;
    /**
     * Required label, shown only in the CONNECTING state and hidden for every other state.
     */
    final TextView connectingLabel;

    public ConnectButtonAnimator(ImageView button, List<? extends ImageView> primaryRings, List<? extends ImageView> secondaryRings, TextView textView, TextView textView2, TextView vpnConnectingLabel, LifecycleOwner owner, LiveData<ConnectionState> connectionStatus) {
        checkNotNullParameter(button, "button");
        checkNotNullParameter(vpnConnectingLabel, "vpnConnectingLabel");
        checkNotNullParameter(owner, "owner");
        checkNotNullParameter(connectionStatus, "connectionStatus");
        this.button = button;
        this.primaryRings = (List<ImageView>) primaryRings;
        this.secondaryRings = (List<ImageView>) secondaryRings;
        this.titleView = textView;
        this.statusView = textView2;
        this.connectingLabel = vpnConnectingLabel;
        R.If.write(button);
        Context context = this.button.getContext();
        checkNotNullExpressionValue(context, "button.context");
        final Resources resources = context.getResources();
        // Each list yields one animator per ring, with start delays staggered by 400 ms.
        List<ObjectAnimator> primaryAnimators = createAnimators(this.primaryRings);
        List<ObjectAnimator> secondaryAnimators = createAnimators(this.secondaryRings);
        // Only the first three animators join the set, so a non-empty ring list with fewer than
        // three views throws IndexOutOfBoundsException here, and rings past the third get
        // animators that are never played.
        if (!primaryAnimators.isEmpty()) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(new Animator[]{primaryAnimators.get(0), primaryAnimators.get(1), primaryAnimators.get(2)});
            this.pulseAnimations = set;
        }
        if (!secondaryAnimators.isEmpty()) {
            AnimatorSet set2 = new AnimatorSet();
            set2.playTogether(new Animator[]{secondaryAnimators.get(0), secondaryAnimators.get(1), secondaryAnimators.get(2)});
            this.idleAnimations = set2;
        }
        final ConnectButtonAnimator self = this;
        // observe ties delivery to the owner's lifecycle: updates arrive only while it is at least
        // started, and the current value is replayed when it becomes active.
        connectionStatus.observe(owner, new Observer<ConnectionState>() {
            @Override
            public final void onChanged(ConnectionState state) {
                // Baseline for every state: titles visible (0 is View.VISIBLE) and connecting
                // label gone (8 is View.GONE); the branches below override parts of it.
                View view2 = self.titleView;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                View view3 = self.statusView;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                self.connectingLabel.setVisibility(8);
                // A null state skips the switch and falls through to the disconnected layout
                // below, as does any state without its own case.
                if (state != null) {
                    switch (state) {
                        case CONNECTING:
                            View view4 = self.statusView;
                            if (view4 != null) {
                                view4.setVisibility(8);
                            }
                            View view5 = self.titleView;
                            if (view5 != null) {
                                view5.setVisibility(8);
                            }
                            self.connectingLabel.setVisibility(0);
                            List<ImageView> primary = self.primaryRings;
                            if (primary != null) {
                                for (ImageView imageView : primary) {
                                    imageView.setVisibility(0);
                                }
                            }
                            List<ImageView> secondary = self.secondaryRings;
                            if (secondary != null) {
                                for (ImageView imageView2 : secondary) {
                                    imageView2.setVisibility(8);
                                }
                            }
                            // The idle set is ended before the pulse set starts, so only one ring
                            // animation runs at a time.
                            AnimatorSet animatorSet = self.idleAnimations;
                            if (animatorSet != null) {
                                animatorSet.end();
                            }
                            AnimatorSet animatorSet2 = self.pulseAnimations;
                            if (animatorSet2 != null) {
                                animatorSet2.start();
                                return;
                            }
                            return;
                        // Both states share one layout: the status reads "On", upper-cased with
                        // the default locale to "ON", and no rings are shown.
                        case CONNECTED:
                        case NO_NETWORK:
                            TextView textView3 = self.statusView;
                            if (textView3 != null) {
                                String string2 = "On";
                                checkNotNullExpressionValue(string2, "resources.getString(\n   …ted\n                    )");
                                String upperCase2 = string2.toUpperCase();
                                checkNotNullExpressionValue(upperCase2, "(this as java.lang.String).toUpperCase()");
                                textView3.setText(upperCase2);
                            }
                            TextView textView4 = self.statusView;
                            if (textView4 != null) {
                                textView4.setTextColor(ContextCompat.getColor(self.button.getContext(), 2131099886));
                            }
                            List<ImageView> primary2 = self.primaryRings;
                            if (primary2 != null) {
                                for (ImageView imageView3 : primary2) {
                                    imageView3.setVisibility(8);
                                }
                            }
                            List<ImageView> secondary2 = self.secondaryRings;
                            if (secondary2 != null) {
                                for (ImageView imageView4 : secondary2) {
                                    imageView4.setVisibility(8);
                                }
                            }
                            // Both sets are ended because each repeats without limit and would
                            // otherwise keep running on the hidden rings.
                            AnimatorSet animatorSet3 = self.pulseAnimations;
                            if (animatorSet3 != null) {
                                animatorSet3.end();
                            }
                            AnimatorSet animatorSet4 = self.idleAnimations;
                            if (animatorSet4 != null) {
                                animatorSet4.end();
                                return;
                            }
                            return;
                        default:
                            break;
                    }
                }
                // Disconnected layout, reached by null, by states without a case and by the break:
                // "Off" becomes "OFF", secondary rings show, and the idle set replaces the pulse.
                TextView textView5 = self.statusView;
                if (textView5 != null) {
                    String string3 = "Off";
                    checkNotNullExpressionValue(string3, "resources.getString(\n   …tatus_short_disconnected)");
                    String upperCase3 = string3.toUpperCase();
                    checkNotNullExpressionValue(upperCase3, "(this as java.lang.String).toUpperCase()");
                    textView5.setText(upperCase3);
                }
                TextView textView6 = self.statusView;
                if (textView6 != null) {
                    textView6.setTextColor(ContextCompat.getColor(self.button.getContext(), 2131099726));
                }
                List<ImageView> primary3 = self.primaryRings;
                if (primary3 != null) {
                    for (ImageView imageView5 : primary3) {
                        imageView5.setVisibility(8);
                    }
                }
                List<ImageView> secondary3 = self.secondaryRings;
                if (secondary3 != null) {
                    for (ImageView imageView6 : secondary3) {
                        imageView6.setVisibility(0);
                    }
                }
                AnimatorSet animatorSet5 = self.pulseAnimations;
                if (animatorSet5 != null) {
                    animatorSet5.end();
                }
                AnimatorSet animatorSet6 = self.idleAnimations;
                if (animatorSet6 != null) {
                    animatorSet6.start();
                }
            }
        });
    }

    /**
     * Builds one ObjectAnimator per ring that scales it from 1x to 2x on both axes while fading
     * alpha from 1 to 0, so each ring expands and vanishes; a null list returns an empty list,
     * which leaves the matching AnimatorSet null.
     */
    private static List<ObjectAnimator> createAnimators(List<? extends ImageView> views) {
        List<ObjectAnimator> animators = new ArrayList();
        if (views != null) {
            long currentDelay = 0;
            for (ImageView ring : views) {
                ObjectAnimator ringAnimator = ObjectAnimator.ofPropertyValuesHolder(ring, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f, 2.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f, 2.0f}), PropertyValuesHolder.ofFloat("alpha", new float[]{1.0f, 0.0f})});
                checkNotNullExpressionValue(ringAnimator, "ObjectAnimator.ofPropert…a\", 1f, 0f)\n            )");
                // Delays grow by 400 ms per ring: the first three rings start at 0, 400 and 800
                // ms, giving staggered waves within each 2000 ms cycle.
                ringAnimator.setStartDelay(currentDelay);
                ringAnimator.setDuration(2000);
                // Repeat count -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so each ring
                // loops from its start values until its set is ended.
                ringAnimator.setRepeatCount(-1);
                ringAnimator.setRepeatMode(1);
                ringAnimator.setInterpolator(new DecelerateInterpolator());
                animators.add(ringAnimator);
                currentDelay += 400;
            }
        }
        return animators;
    }
}
