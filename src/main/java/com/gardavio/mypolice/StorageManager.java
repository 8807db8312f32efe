package com.gardavio.mypolice;

/**
 * Reaches the stores that belong to the signed-in user, so a new login starts clean.
 */
public class StorageManager {

    public final UserStorage userStorage;

    public StorageManager(AppComponent component) {
        userStorage = new UserStorage(component);
    }

    public UserStorage getUserStorage() {
        return userStorage;
    }

    public static class UserStorage {
        public final AppComponent component;

        public UserStorage(AppComponent component) {
            this.component = component;
        }

        /**
         * Drops the previous account's profile, photo, profile and notification dates, notification
         * categories and unread count. Tokens are left alone: the login stores them before this runs.
         */
        public void clear() {
            component.getProfileRepository().clearProfile();
            component.getFileManager().getPhotoStore().deletePhoto();
            component.getPreferences().setProfileDate(0);
            component.getPreferences().setNotificationsDate(0);
            component.notificationSettings().setCategories(null);
            component.pushNotificationManager().setNotificationCount(0);
        }
    }
}
