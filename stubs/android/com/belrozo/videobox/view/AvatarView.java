/*
 * Stand-in of the meeting SDK's avatar view, for building and running without the SDK: shows the
 * picture of an avatar (a drawable resource, or an image file) and clears it when there is
 * neither.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

public class AvatarView extends AppCompatImageView {

    private Params params;

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(ParamsBuilder builder) {
        setAvatar(builder == null ? null : builder.params);
    }

    public void setAvatar(Params avatar) {
        params = avatar;
        if (avatar == null) {
            setImageDrawable(null);
            setContentDescription(null);
            return;
        }
        setContentDescription(avatar.getName());
        if (avatar.getResource() != 0) {
            setImageResource(avatar.getResource());
        } else if (avatar.getPath() != null && avatar.getPath().length() > 0 && new File(avatar.getPath()).exists()) {
            setImageURI(Uri.fromFile(new File(avatar.getPath())));
        } else {
            setImageDrawable(null);
        }
    }

    public Params getAvatar() {
        return params;
    }

    /** What an avatar shows: a name, and a drawable resource or a picture path. */
    public static class Params {
        private String name;
        private String nameKey;
        private int resource;
        private String resourceKey;
        private String path;

        public Params setName(String name, String key) {
            this.name = name;
            this.nameKey = key;
            return this;
        }

        public Params setResource(int resource, String key) {
            this.resource = resource;
            this.resourceKey = key;
            return this;
        }

        public Params setPath(String path) {
            this.path = path;
            return this;
        }

        public String getName() {
            return name;
        }

        public int getResource() {
            return resource;
        }

        public String getPath() {
            return path;
        }
    }

    public static class ParamsBuilder {
        private final Params params = new Params();

        public ParamsBuilder setName(String name, String key) {
            params.setName(name, key);
            return this;
        }

        public ParamsBuilder setResource(int resource, String key) {
            params.setResource(resource, key);
            return this;
        }

        public ParamsBuilder setPath(String path) {
            params.setPath(path);
            return this;
        }
    }
}
