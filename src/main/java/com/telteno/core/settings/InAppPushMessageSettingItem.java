/*
 * Holds a mutable list of push notification messages that can be added to and removed by id,
 * rejecting null arguments through Kotlin's parameter checks. The getter returns the stored list
 * itself, so changes made through it show up here.
 */
package com.telteno.core.settings;

import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class InAppPushMessageSettingItem{
    public InAppPushMessageSettingItem(ArrayList<PushNotificationMessage> recoverableMessages){
      Intrinsics.checkNotNullParameter(recoverableMessages, "recoverableMessages");
      this.recoverableMessages = recoverableMessages;
    }
    private final ArrayList<PushNotificationMessage> recoverableMessages;
    public final ArrayList<PushNotificationMessage> getSettingItemRecoverableMessages(){
       return recoverableMessages;
    }

    public final void addMessage(PushNotificationMessage message) {
      Intrinsics.checkNotNullParameter(message, "message");
      recoverableMessages.add(message);
    }

    /**
     * Removes only the first message whose id equals key. The break stops the for-each right after
     * the removal, because advancing its iterator over a changed ArrayList would throw
     * ConcurrentModificationException.
     */
    public final void removeMessageWithKey(int key) {
      for(PushNotificationMessage message : recoverableMessages) {
          if(message.getPushMessageId() == key){
             recoverableMessages.remove(message);
             break;
          }
      }
   }
}
