/*
 * Stand-in of the meeting SDK's deep-link view model factory, for building and running without the
 * SDK: builds DeepLinkViewModel over the given deep-link repository and fresh chat info and storage
 * repositories.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.deeplink.DeepLinkViewModel;

public class DeepLinkViewModelFactory implements ViewModelProvider.Factory {

    private final DeepLinkRepository deepLinkRepository;

    public DeepLinkViewModelFactory(DeepLinkRepository deepLinkRepository) {
        this.deepLinkRepository = deepLinkRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new DeepLinkViewModel(deepLinkRepository, new ChatInfoRepository(), new DeepLinkStorageRepository());
    }
}
