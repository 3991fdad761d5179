// Stand-in for Firebase Dynamic Links 19.x (not served at a usable version): the link builder.
// The long link is built from its parts the way the service documents it
// (<domainUriPrefix>/?link=<link>&apn=<package>&amv=<min version>&afl=<fallback>); the short link is
// <domainUriPrefix>/<suffix>, the suffix derived from the long link (SHA-256, base62: 4 characters for
// Suffix.SHORT, 17 for Suffix.UNGUESSABLE), and FirebaseDynamicLinks remembers it so that an incoming
// short link resolves back to its deep link. No server is asked.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class AndroidParameters {
        final String packageName;
        final int minimumVersion;
        final Uri fallbackUrl;

        AndroidParameters(Builder builder) {
            this.packageName = builder.packageName;
            this.minimumVersion = builder.minimumVersion;
            this.fallbackUrl = builder.fallbackUrl;
        }

        public static final class Builder {
            private final String packageName;
            private int minimumVersion;
            private Uri fallbackUrl;

            /** For the calling app's own package, which the stand-in does not know: give it explicitly. */
            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                this.fallbackUrl = fallbackUrl;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(this);
            }
        }
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private Uri longLink;

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /** "https://example.page.link" (a bare "example.page.link" gets https://). */
        public Builder setDomainUriPrefix(String domainUriPrefix) {
            String prefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            while (prefix.endsWith("/")) {
                prefix = prefix.substring(0, prefix.length() - 1);
            }
            this.domainUriPrefix = prefix;
            return this;
        }

        /** The older form: a bare domain such as "example.page.link". */
        public Builder setDynamicLinkDomain(String domain) {
            return setDomainUriPrefix("https://" + domain);
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        /** A link given whole, instead of built from parts. */
        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            return new DynamicLink(longLink());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return buildShortDynamicLink(ShortDynamicLink.Suffix.UNGUESSABLE);
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            Uri full;
            try {
                full = longLink();
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
            Uri prefix = Uri.parse(full.getScheme() + "://" + full.getAuthority() + (full.getPath() == null ? "" : full.getPath()));
            String base = prefix.toString();
            while (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            String code = code(full.toString(), suffix == ShortDynamicLink.Suffix.SHORT ? 4 : 17);
            Uri shortLink = Uri.parse(base + "/" + code);
            links.remember(shortLink, full);
            Uri preview = full.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.<ShortDynamicLink>forResult(new ShortDynamicLink.Local(shortLink, preview));
        }

        private Uri longLink() {
            if (longLink != null) {
                return longLink;
            }
            if (domainUriPrefix == null) {
                throw new IllegalArgumentException("Missing domain uri prefix");
            }
            if (link == null) {
                throw new IllegalArgumentException("Missing deep link");
            }
            Uri.Builder builder = Uri.parse(domainUriPrefix + "/").buildUpon()
                    .appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                builder.appendQueryParameter("apn", androidParameters.packageName);
                if (androidParameters.minimumVersion > 0) {
                    builder.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
                }
                if (androidParameters.fallbackUrl != null) {
                    builder.appendQueryParameter("afl", androidParameters.fallbackUrl.toString());
                }
            }
            return builder.build();
        }

        private static String code(String text, int length) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
                String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                BigInteger value = new BigInteger(1, digest);
                BigInteger base = BigInteger.valueOf(alphabet.length());
                StringBuilder out = new StringBuilder();
                // Base-62 digits come out least significant first, so a value of 3843 (61·62+61)
                // with length 4 gives "zz00"; only the lowest digits of the 256-bit hash are kept.
                while (out.length() < length) {
                    BigInteger[] qr = value.divideAndRemainder(base);
                    out.append(alphabet.charAt(qr[1].intValue()));
                    value = qr[0];
                }
                return out.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
