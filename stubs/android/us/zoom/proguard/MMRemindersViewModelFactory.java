/*
 * Stand-in of the meeting SDK's reminders view model factory, for building and running without the
 * SDK: builds MMRemindersViewModel over the given repository and application.
 */
package us.zoom.proguard;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.viewmodel.MMRemindersViewModel;

public class MMRemindersViewModelFactory implements ViewModelProvider.Factory {

    private final ReminderRepository repository;
    private final Application application;

    public MMRemindersViewModelFactory(ReminderRepository repository, Application application) {
        this.repository = repository;
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new MMRemindersViewModel(repository, application);
    }
}
