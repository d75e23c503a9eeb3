/*
 * Declares the app's settings contract: getters and setters for flags, counts, strings, dates and
 * timestamps, four boolean LiveData streams that callers can observe, a mobile-activation status,
 * and a list of push notification messages that can be added to and read back.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Date;

public interface AppSettings {
    int attrX();

    LiveData<Boolean> customDescription();

    boolean consentMessage();

    void setCount(int count);

    void setMobileActivation(DisPsbStatusUpstream.MobileActivation mobileActivation);

    void addPushNotificationMessage(PushNotificationMessage message);

    void bind(String str);

    void info(boolean z);

    boolean promotionResult();

    boolean full();

    void setLimit(int limit);

    void setName(String name);

    void keepAccount(boolean z);

    int closed();

    void setEnabled(boolean enabled);

    /**
     * codeParcel and itemEnabled are each a setter and getter pair sharing one name. The parameter
     * list tells the two apart.
     */
    void codeParcel(boolean z);

    boolean codeParcel();

    DisPsbStatusUpstream.MobileActivation getMobileActivation();

    void setLabel(String label);

    void setShown(boolean shown);

    int getId();

    void setAccepted(boolean accepted);

    int getPrefix();

    void setDismissed(boolean dismissed);

    Date getDate();

    void setCompleted(boolean completed);

    long getTimestamp();

    void itemEnabled(boolean z);

    boolean itemEnabled();

    boolean verificationRequired();

    String getTitle();

    boolean infoText();

    ArrayList<PushNotificationMessage> getPushNotificationMessages();

    String getSubtitle();

    boolean object();

    LiveData<Boolean> stateLive();

    void setRequested(boolean requested);

    void setIndex(int index);

    void setInterval(long interval);

    void setKey(String key);

    void setSynced(boolean synced);

    int getTotal();

    boolean listing();

    boolean getReason();

    /**
     * Four apply overloads follow. Java picks one at compile time from the argument's static type.
     * apply(null) is therefore ambiguous, since both the String and Date forms accept null, and it
     * needs a cast.
     */
    void apply(int i);

    void apply(String str);

    void apply(Date date);

    void apply(boolean z);

    LiveData<Boolean> availableLive();

    String getText();

    String getCode();

    boolean isReady();

    LiveData<Boolean> updateLive();

    ValueHolder<String> primaryValue();

    ValueHolder<String> secondaryValue();

    boolean isPending();

    boolean isVisible();

    boolean isConfirmed();

    boolean isSupported();

    boolean isAllowed();

    void digit();

    void reset();

    void setLevel(int level);

    void setValue(String value);

    void setStarted(boolean started);
}
