package get.awaaz.live.config

object ConfigProvider : RemoteConfig by RemoteConfigImpl() {

    /**
     * Returns a new RemoteConfigImpl on each call. It holds no state, and every getter reads the
     * shared FirebaseRemoteConfig instance.
     */
    fun getConfig(): RemoteConfig {
        return RemoteConfigImpl()
    }

    /** The same as getConfig(), for callers that read it as a property. */
    val config: RemoteConfig
        @JvmName("config") get() = getConfig()

    /** The provider itself, which reads every setting through a RemoteConfigImpl. */
    val instance: ConfigProvider
        @JvmName("instance") get() = this

    fun getInstance(): ConfigProvider = this
}
