/*
 * Sends account-related GraphQL mutations through Apollo: login, profile and city updates, a
 * profile photo upload and an installed-packages report. Their results go either into Room,
 * through UserSync and CategorySync, or into LiveData for the UI. Each call is enqueued and
 * returns at once, and results arrive on Apollo's callback thread, which is why every LiveData
 * write here uses postValue. Categories are refreshed only from inside an error-free login
 * response, so they depend on login succeeding first. Upload and package checks turn failures into
 * an empty string or false for observers.
 */
package get.awaaz.live.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import get.awaaz.live.InstallPackagesMutation
import get.awaaz.live.LoginMutation
import get.awaaz.live.UpdateCityMutation
import get.awaaz.live.UpdateProfileMutation
import get.awaaz.live.UploadPhotoMutation
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.db.entity.User
import get.awaaz.live.enums.AuthCodeGrant
import get.awaaz.live.enums.Gender
import get.awaaz.live.enums.SignedPayload
import get.awaaz.live.sync.CategorySync
import get.awaaz.live.sync.UserSync
import get.awaaz.live.tracking.PrefsHelper
import java.io.File

class UserViewModel(
    private val context: Context,
    private val apolloClient: ApolloClient,
    private val userDao: UserDao,
    private val categoryDao: CategoryDao
) : ViewModel() {

    /**
     * Holds the last profile returned by updateProfile, and every call returns this same instance.
     */
    private var profileLiveData = MutableLiveData<UpdateProfileMutation.UpdateProfile>()
    /**
     * Receives the uploaded photo's URL, or an empty string when the upload fails or the server
     * reports errors.
     */
    private val imageUrlLiveData = MutableLiveData<String>()
    /**
     * Holds the result of the last checkPackage call, which is true only for an error-free
     * response.
     */
    private val successLiveData = MutableLiveData<Boolean>()

    val profile: LiveData<UpdateProfileMutation.UpdateProfile>
        get() = profileLiveData

    val imageUrl: LiveData<String>
        get() = imageUrlLiveData

    /**
     * Optional fields are set only when usable: age and cityId must be above zero and gender
     * non-blank and not the "null" that UserSync stores for a missing gender, so an unset value is
     * left out of the mutation rather than sent as 0 or an empty string.
     */
    private fun buildProfileBuilder(user: User): UpdateProfileMutation.UpdateProfileBuilder {
        val profileBuilder = UpdateProfileMutation.builder()
        if (user.age > 0) {
            profileBuilder.age(user.age)
        }
        if (user.gender.isNotBlank() && !user.gender.equals("null", true)) {
            // valueOf needs the exact enum constant name. A stored value that differs from the
            // constant, even in letter case, throws IllegalArgumentException here.
            profileBuilder.gender(Gender.valueOf(user.gender))
        }
        if (user.cityId > 0) {
            profileBuilder.cityId(user.cityId)
        }
        return profileBuilder
    }

    /**
     * Logs in with the auth-code grant. A response carrying any GraphQL error is ignored, and
     * nothing is reported back to the caller.
     */
    fun registerDevice(fcmToken: String, cityId: Int, accountKit: AuthCodeGrant) {
        val builder =
            LoginMutation.builder()
                .fcmToken(fcmToken)
                .cityId(cityId)
                .accountKit(accountKit)
        apolloClient.mutate(builder.build())
            .enqueue(object : ApolloCall.Callback<LoginMutation.Data>() {
                override fun onResponse(response: Response<LoginMutation.Data>) {
                    if (!response.hasErrors()) {
                        // The user is saved first. Categories are then refreshed for the city read
                        // from prefs under "city_id" (default 0), not for the cityId argument.
                        response.data()?.let { data ->
                            data.login2()?.userAccount()?.let { userAccount ->
                                userAccount.fragments()?.user()?.let { user ->
                                    //Save user on the database
                                    UserSync().saveUser(context, userDao, user)
                                    //Get category list and save it
                                    CategorySync().refreshCategories(
                                        apolloClient, categoryDao,
                                        PrefsHelper.getInt(context, "city_id", 0)
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {}
            })
    }

    /**
     * Same login flow as registerDevice, with the signed payload passed through trucallerLogin
     * instead of accountKit.
     */
    fun registerDeviceWithTrueCaller(fcmToken: String, cityId: Int, trueCaller: SignedPayload) {
        val builder =
            LoginMutation.builder().fcmToken(fcmToken).cityId(cityId).trucallerLogin(trueCaller)
        apolloClient.mutate(builder.build())
            .enqueue(object : ApolloCall.Callback<LoginMutation.Data>() {
                override fun onResponse(response: Response<LoginMutation.Data>) {
                    if (!response.hasErrors()) {
                        response.data()?.let { data ->
                            data.login2()?.userAccount()?.let { userAccount ->
                                userAccount.fragments()?.user()?.let { user ->
                                    //Save user on the database
                                    UserSync().saveUser(context, userDao, user)
                                    //Get category list and save it
                                    CategorySync().refreshCategories(
                                        apolloClient, categoryDao,
                                        PrefsHelper.getInt(context, "city_id", 0)
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {}
            })
    }

    fun updateProfile(user: User): LiveData<UpdateProfileMutation.UpdateProfile> {
        val profileBuilder = buildProfileBuilder(user)
        // Names are always set, even when empty, unlike the optional fields chosen by
        // buildProfileBuilder.
        profileBuilder.firstName(user.firstName)
        profileBuilder.lastName(user.lastName)
        apolloClient.mutate(profileBuilder.build())
            .enqueue(object : ApolloCall.Callback<UpdateProfileMutation.UpdateProfileData>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }
                override fun onResponse(response: Response<UpdateProfileMutation.UpdateProfileData>) {
                    // Any non-null data is posted, even when the response also carries errors, and
                    // updateProfile() itself may be null. The server's user is saved, as login does.
                    response.data()?.let {
                        it.updateProfile?.fragments?.user?.let { user -> UserSync().saveUser(context, userDao, user) }
                        profileLiveData.postValue(it.updateProfile)
                    }
                }
            })
        // Returned before the request finishes, so observers get the new value only once
        // onResponse posts it.
        return profileLiveData
    }

    fun updateCity(cityId: Int) {
        // Moves the user to another city. The updated user from the server is saved locally, and
        // no LiveData is posted.
        val builder = UpdateCityMutation.builder()
            .cityId(cityId)
        apolloClient.mutate(builder.build())
            .enqueue(object : ApolloCall.Callback<UpdateCityMutation.UpdateCityData>() {
                override fun onResponse(response: Response<UpdateCityMutation.UpdateCityData>) {
                    // Nothing is saved when data, updateProfileLocation or its user fragment is
                    // null.
                    response.data()?.let { d ->
                        d.updateProfileLocation?.let { l ->
                            l.fragments?.user?.let { user ->
                                UserSync().saveUser(context, userDao, user)
                            }
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                }
            })
    }

    fun uploadImage(file: File) {
        val builder = UploadPhotoMutation.builder()
            .file(FileUpload("image/*", file))
        apolloClient.mutate(builder.build())
            .enqueue(object : ApolloCall.Callback<UploadPhotoMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                    imageUrlLiveData.postValue("")
                }

                override fun onResponse(response: Response<UploadPhotoMutation.Data>) {
                    if (!response.hasErrors()) {
                        // Posts null when data is missing, which differs from the empty string
                        // used for errors and failures.
                        imageUrlLiveData.postValue(response.data()?.uploadUserProfilePic)
                    } else {
                        imageUrlLiveData.postValue("")
                    }
                }
            })
    }

    /**
     * Every call shares successLiveData, so an observer from an earlier call also sees later
     * results.
     */
    fun checkPackage(packages: String): LiveData<Boolean> {
        val builder = InstallPackagesMutation.builder().packages(packages)
        apolloClient.mutate(builder.build())
            .enqueue(object : ApolloCall.Callback<InstallPackagesMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                    successLiveData.postValue(false)
                }

                override fun onResponse(response: Response<InstallPackagesMutation.Data>) {
                    // True only when the server returned no GraphQL errors. Transport failures go
                    // through onFailure and post false.
                    successLiveData.postValue(!response.hasErrors())
                }
            })
        return successLiveData
    }

}

/**
 * Same class under a second name, so both names construct and refer to one type.
 */
typealias LoginViewModel = UserViewModel
