/*
 * Fills a profile form from the stored user, lets the user change it, and sends the result back to
 * the server. The first stored user fills the form and loads the cities of that user's state into
 * the spinner. A picked photo is copied to a cache file and uploaded, and the returned url is kept
 * in uploadedImageUrl for the next save. On save, each field left empty or unchosen keeps the
 * stored value. A new city also updates the prefs and clears the cached categories, and the screen
 * closes once the server answers.
 */
package get.awaaz.live.views.fragments.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.AndroidSupportInjection
import get.awaaz.live.CityQuery
import get.awaaz.live.R
import get.awaaz.live.UpdateProfileMutation
import get.awaaz.live.db.dao.CategoryDao
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.db.dao.UserDao
import get.awaaz.live.db.entity.User
import get.awaaz.live.di.ViewModelFactory
import get.awaaz.live.enums.Gender
import get.awaaz.live.feed.City
import get.awaaz.live.images.ImageLoader
import get.awaaz.live.tracking.PrefsHelper
import get.awaaz.live.viewmodel.LocationViewModel
import get.awaaz.live.viewmodel.UserViewModel
import get.awaaz.live.views.helper.ToastUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edits the signed-in user's profile inside ProfileActivity: first and last name, age, gender and
 * city (one of the state's cities) are sent with UserViewModel.updateProfile, which saves the
 * returned user locally, and a new city is kept in the prefs; the profile photo (a picked image) is
 * sent with UserViewModel.uploadImage.
 */
class EditProfileFragment : Fragment() {

    /**
     * These lateinit fields are set from outside before use. The lazy view models and
     * onViewCreated read them, so reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userDao: UserDao
    lateinit var stateDao: StateDao
    lateinit var categoryDao: CategoryDao
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built on first access and scoped to this fragment, so imageUrl and updateProfile go through
     * the same instance.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[UserViewModel::class.java]
    }

    private val locationViewModel: LocationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[LocationViewModel::class.java]
    }

    /**
     * A RadioGroup with nothing checked reports -1, so genders[-1] gives null and the save keeps
     * the stored gender.
     */
    private val genders = mapOf(R.id.genderMale to Gender.M, R.id.genderFemale to Gender.F, R.id.genderOther to Gender.O)
    private var cities: List<CityQuery.City> = emptyList()

    /**
     * Stays null until the first emission from userDao. The user == null check then lets only that
     * first non-null emission fill the form, so later database writes do not overwrite edits in
     * progress.
     */
    private var user: User? = null
    private var uploadedImageUrl: String? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val firstName = view.findViewById<TextInputEditText>(R.id.firstNameEditTxt)
        val lastName = view.findViewById<TextInputEditText>(R.id.lastNameEditTxt)
        val profilePic = view.findViewById<SimpleDraweeView>(R.id.profilePic)
        val age = view.findViewById<TextInputEditText>(R.id.ageEditTxt)
        val gender = view.findViewById<RadioGroup>(R.id.genderGroup)
        val city = view.findViewById<Spinner>(R.id.citySpinner)

        userDao.getUser().observe(viewLifecycleOwner, Observer<User> { saved ->
            if (saved != null && user == null) {
                firstName.setText(saved.firstName)
                lastName.setText(saved.lastName)
                // An age of 0 or less leaves the field empty.
                if (saved.age > 0) age.setText(saved.age.toString())
                // The stored gender string is matched against the enum names. A value matching no
                // name leaves no button checked.
                genders.entries.firstOrNull { it.value.name == saved.gender }?.let { gender.check(it.key) }
                ImageLoader.displayImage(profilePic, saved.profileImageUrl)
                // The city is one of the user's state's cities.
                locationViewModel.getCities(saved.stateId).observe(viewLifecycleOwner, Observer { list ->
                    cities = list ?: emptyList()
                    city.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item,
                            cities.map { it.fragments().city().name })
                    // If the saved city is not in the list, indexOfFirst gives -1 and
                    // coerceAtLeast(0) selects the first city. For example, 3 cities with no match
                    // select index 0.
                    city.setSelection(cities.indexOfFirst { it.fragments().city().id == saved.cityId }.coerceAtLeast(0))
                })
            }
            user = saved
        })

        profilePic.setOnClickListener {
            // PICK_IMAGE tags this request so onActivityResult can tell its result apart.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
        // An empty url means the upload failed.
        userViewModel.imageUrl.observe(viewLifecycleOwner, Observer<String> { url ->
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show(context, getString(R.string.internet_error))
            } else {
                uploadedImageUrl = url
                ImageLoader.displayImage(profilePic, url)
            }
        })

        view.findViewById<MaterialButton>(R.id.updateProfile).setOnClickListener {
            if (firstName.text.isNullOrBlank() || lastName.text.isNullOrBlank()) {
                ToastUtils.show(context, getString(R.string.error_profile_update))
            } else {
                // Age text that is not a number, such as "" or "12a", becomes null, and
                // saveProfile then keeps the stored age.
                saveProfile(firstName.text.toString().trim(), lastName.text.toString().trim(),
                        age.text.toString().toIntOrNull(), genders[gender.checkedRadioButtonId],
                        cities.getOrNull(city.selectedItemPosition)?.fragments()?.city())
            }
        }
    }

    private fun saveProfile(firstName: String, lastName: String, age: Int?, gender: Gender?, city: City?) {
        // Nothing is sent until the stored user has arrived.
        val current = user ?: return
        // Phone number, state and country code always come from the stored user. The other fields
        // take the edit when it is non-null.
        val edited = User(firstName, lastName, age ?: current.age, gender?.name ?: current.gender,
                uploadedImageUrl ?: current.profileImageUrl, current.phoneNumber, city?.id ?: current.cityId,
                city?.name ?: current.cityName, current.stateId, current.stateName, current.countryCode)
        // A change of city is stored as CityChooserFragment stores it: the prefs, and the cached
        // categories cleared.
        if (city != null && city.id != PrefsHelper.getInt(requireContext(), "city_id", 0)) {
            // The !! throws if the selected city has no name.
            PrefsHelper.putString(requireContext(), "city_name", city.name!!)
            PrefsHelper.putInt(requireContext(), "city_id", city.id)
            CoroutineScope(Dispatchers.Main).launch {
                // deleteAll runs on the IO dispatcher, off the main thread.
                launch(Dispatchers.IO) {
                    categoryDao.deleteAll()
                }
            }
        }
        // UserViewModel.updateProfile saves the server's user.
        userViewModel.updateProfile(edited).observe(viewLifecycleOwner, Observer<UpdateProfileMutation.UpdateProfile> {
            // Closing happens only after the mutation answers. Until then the screen stays open.
            activity?.onBackPressed()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, a result without a uri, or another request code ends here with no
        // upload.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        // The picked image is copied to a cache file, which is what the upload sends.
        val file = File(requireContext().cacheDir, "profile_pic")
        // Every pick writes the same cache file, so each new pick overwrites the last copy. If
        // openInputStream returns null, nothing is uploaded.
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return
        // The url comes back through userViewModel.imageUrl, which onViewCreated observes.
        userViewModel.uploadImage(file)
    }

    companion object {
        private const val PICK_IMAGE = 7

        fun newInstance(): EditProfileFragment = EditProfileFragment()
    }
}
