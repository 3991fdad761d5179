package get.awaaz.live.di;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.apollographql.apollo.ApolloClient;

import dagger.Module;
import dagger.Provides;
import get.awaaz.live.R;
import get.awaaz.live.converter.DateConverter;
import get.awaaz.live.enums.ScalarType;
import get.awaaz.live.tracking.PrefsHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Provides the application context and the ApolloClient that every view model and screen talks to
 * the server through.
 */
@Module
public class AppModule {
    /** Prefs key that points the app at another server than R.string.server_url. */
    public static final String SERVER_URL_KEY = "server_url";

    @Provides
    public Context provideAppContext(Application application) {
        return application;
    }

    @Provides
    public ApolloClient provideServiceClient(Application application) {
        String serverUrl = PrefsHelper.INSTANCE.getString(application, SERVER_URL_KEY);
        if (TextUtils.isEmpty(serverUrl)) {
            serverUrl = application.getString(R.string.server_url);
        }
        // The token the server issued at sign-up goes with every request, read when it is sent.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = PrefsHelper.INSTANCE.getString(application, "token");
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        return ApolloClient.builder()
                .serverUrl(serverUrl)
                .okHttpClient(okHttpClient)
                .addCustomTypeAdapter(ScalarType.DATETIME, DateConverter.getInstance())
                .build();
    }
}
