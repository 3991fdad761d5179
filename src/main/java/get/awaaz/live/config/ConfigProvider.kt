package get.awaaz.live.config

object ConfigProvider {

    /**
     * Returns a new RemoteConfigImpl on each call. It holds no state, and every getter reads the
     * shared FirebaseRemoteConfig instance.
     */
    fun getConfig(): RemoteConfig {
        return RemoteConfigImpl()
    }
}
