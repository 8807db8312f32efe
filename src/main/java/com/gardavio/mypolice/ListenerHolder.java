/*
 * Lazily created shared holder for one NotificationCountListener; notifyListener passes an unread
 * count on as the badge count, does nothing when no listener is set or after clearListener, and
 * setListener replaces any earlier one.
 */
package com.gardavio.mypolice;

public class ListenerHolder {

    public static ListenerHolder instance;
    public NotificationCountListener listener;

    public static ListenerHolder getInstance(){
        if(instance == null){
            instance = new ListenerHolder();
        }
        return instance;
    }

    public void setListener(NotificationCountListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void notifyListener(int countUnreadNotification) {
        if (listener != null) {
            listener.setBadgeCount(countUnreadNotification);
        }
    }
}
