// Stand-in for AndroidX emoji 1.x (androidx.emoji), which no registry serves (emoji2 is another package):
// the singleton that loads its metadata through the config's loader and reports the load state.
package androidx.emoji.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    private static volatile EmojiCompat sInstance;

    private volatile int mLoadState = LOAD_STATE_LOADING;
    private volatile MetadataRepo mMetadataRepo;

    private EmojiCompat(Config config) {
        config.mMetadataLoader.load(new MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(@NonNull MetadataRepo metadataRepo) {
                mMetadataRepo = metadataRepo;
                mLoadState = LOAD_STATE_SUCCEEDED;
            }

            @Override
            public void onFailed(@Nullable Throwable throwable) {
                mLoadState = LOAD_STATE_FAILED;
            }
        });
    }

    public static EmojiCompat init(@NonNull Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    sInstance = new EmojiCompat(config);
                }
            }
        }
        return sInstance;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return instance;
    }

    public int getLoadState() {
        return mLoadState;
    }

    /** Loads the emoji metadata. */
    public interface MetadataRepoLoader {
        void load(@NonNull MetadataRepoLoaderCallback loaderCallback);
    }

    /** Told how the metadata load ended. */
    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(@NonNull MetadataRepo metadataRepo);

        public abstract void onFailed(@Nullable Throwable throwable);
    }

    /** What EmojiCompat is set up with. */
    public abstract static class Config {
        final MetadataRepoLoader mMetadataLoader;

        protected Config(@NonNull MetadataRepoLoader metadataLoader) {
            mMetadataLoader = metadataLoader;
        }
    }
}
