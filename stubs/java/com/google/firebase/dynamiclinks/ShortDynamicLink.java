// Stand-in for Firebase Dynamic Links 19.x (not served at a usable version): the result of
// DynamicLink.Builder.buildShortDynamicLink(), built locally from the link's parts.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import java.util.Collections;
import java.util.List;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();

    List<? extends Warning> getWarnings();

    interface Warning {
        String getCode();

        String getMessage();
    }

    final class Suffix {
        public static final int UNGUESSABLE = 1;
        public static final int SHORT = 2;

        private Suffix() {
        }
    }

    /** The local implementation: no warnings, since no server judged the link. */
    final class Local implements ShortDynamicLink {
        private final Uri shortLink;
        private final Uri previewLink;

        Local(Uri shortLink, Uri previewLink) {
            this.shortLink = shortLink;
            this.previewLink = previewLink;
        }

        @Override
        public Uri getShortLink() {
            return shortLink;
        }

        @Override
        public Uri getPreviewLink() {
            return previewLink;
        }

        @Override
        public List<? extends Warning> getWarnings() {
            return Collections.emptyList();
        }
    }
}
