/*
 * Builds the main screen: it sets the bound layout as content, attaches a side menu with two items
 * on each side, wires a Facebook login button, and fills a banner recycler view. Login results
 * reach the registered callback only because onActivityResult forwards them to callbackManager. On
 * success a Graph request fetches profile fields, loads the profile picture and logs email and
 * birthday. In onCreate, setUpMenu must run before initRecyclerView, which registers the recycler
 * view with the menu.
 */
package com.zenleno

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.zenleno.base.BaseActivity
import com.zenleno.databinding.FragmentMainBinding
import com.zenleno.slidemenu.ResideMenu
import com.zenleno.slidemenu.ResideMenuItem
import java.util.Arrays
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds this activity for the menu listener's toasts; it is read only inside those callbacks,
     * after onCreate has set it.
     */
    private lateinit var mContext: MainActivity
    lateinit var resideMenu: ResideMenu
        private set

    private lateinit var itemHome: ResideMenuItem
    private lateinit var itemProfile: ResideMenuItem
    private lateinit var itemCalendar: ResideMenuItem
    private lateinit var itemSettings: ResideMenuItem

    private lateinit var recyclerView: RecyclerView

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
    }
    /**
     * Created in onCreate; onActivityResult dereferences it with !!, so it must be set before any
     * result arrives.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var binding: FragmentMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content must be set first because initRecyclerView looks up recycler_view_2 with
        // findViewById.
        binding = FragmentMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        // attach to current activity;
        setUpMenu()


        // Facebook call back manager
        callbackManager = CallbackManager.Factory.create()
        binding.loginButton.setReadPermissions(Arrays.asList(
            "public_profile", "email", "user_birthday", "user_friends"))
        // Only results passed through callbackManager in onActivityResult reach this callback.
        binding.loginButton.registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d("success", loginResult.toString())
                // This lambda runs when the request started by executeAsync below completes; the
                // returned JSON object may be null.
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
                    Log.v("SignInActivity", response.toString())
                    // The picture URL is built from the returned id; only the top corners are
                    // rounded (radius 20, margin 0), with the launcher icon shown while loading.
                    Glide.with(applicationContext).load(
                        "https://graph.facebook.com/" + `object`?.getString("id") + "/picture?type=large"
                    ).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                20, 0,
                                RoundedCornersTransformation.CornerType.TOP
                            )
                        )
                    ).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher))
                        .into(binding.fbIcon)
                    // Null when the object is null or lacks the key, in which case nothing is
                    // logged.
                    val email =
                        if (`object` != null && `object`.has("email")) `object`.getString("email") else null
                    email?.run {
                        Log.d("email", email)
                    }
                    val birthday =
                        if (`object` != null && `object`.has("birthday")) `object`.getString("birthday") else null
                    birthday?.run {
                        Log.d("birthday", birthday)
                    }
                }
                // The fields parameter must be set before executeAsync, since it selects which
                // profile fields the response carries.
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email,gender,birthday")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                Log.d("cancel", "cancel")
            }

            override fun onError(error: FacebookException) {
                Log.v("SignIn exception", error.cause.toString())
            }
        })


        // Recycler view
        initRecyclerView()

    }

    private fun initRecyclerView() {

        // Looked up with findViewById rather than through binding.
        recyclerView = findViewById(R.id.recycler_view_2)
         val adapter = BannerAdapter()
        // Each click shows the clicked position as a toast, for example "3" for the fourth item.
        adapter.setItemClickListener { _, i ->
            Toast.makeText(this@MainActivity, "" + i, Toast.LENGTH_LONG).show()
        }
        recyclerView.adapter = adapter

        // Requires resideMenu to exist already, which setUpMenu guarantees when called first.
        resideMenu.addIgnoredView(recyclerView)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result to the Facebook callback manager before the superclass handles it.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setUpMenu() {
        // attach to current activity;
        resideMenu = ResideMenu(this)
        resideMenu.attachToActivity(this)

        resideMenu.setBackground(R.mipmap.ic_launcher)

        resideMenu.setMenuListener(menuListener)

        // Scale factor passed to the menu as 0.75.
        resideMenu.setScaleValue(0.75f)

        // create menu items;
        itemHome = ResideMenuItem(this, R.mipmap.ic_launcher, "Home")
        itemProfile = ResideMenuItem(this, R.mipmap.ic_launcher, "Profile")
        itemCalendar = ResideMenuItem(this, R.mipmap.ic_launcher, "Calendar")
        itemSettings = ResideMenuItem(this, R.mipmap.ic_launcher, "Settings")

        // All four items share this activity's onClick, which only closes the menu whichever item
        // was tapped.
        itemHome.setOnClickListener(this)
        itemProfile.setOnClickListener(this)
        itemCalendar.setOnClickListener(this)
        itemSettings.setOnClickListener(this)

        // Home and Profile go on the left side, Calendar and Settings on the right.
        resideMenu.addMenuItem(itemHome, ResideMenu.DIRECTION_LEFT)
        resideMenu.addMenuItem(itemProfile, ResideMenu.DIRECTION_LEFT)
        resideMenu.addMenuItem(itemCalendar, ResideMenu.DIRECTION_RIGHT)
        resideMenu.addMenuItem(itemSettings, ResideMenu.DIRECTION_RIGHT)
    }

    /**
     * Every touch goes to the menu and its return value is used directly; super.dispatchTouchEvent
     * is not called here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return resideMenu.dispatchTouchEvent(ev)
    }


    override fun onClick(view: View) {
        resideMenu.closeMenu()
    }

    /**
     * A property initializer runs at construction, so this listener already exists when setUpMenu
     * passes it to the menu.
     */
    private val menuListener = object : ResideMenu.OnMenuListener {
        override fun openMenu() {
            Toast.makeText(mContext, "Menu is opened!", Toast.LENGTH_SHORT).show()
        }

        override fun closeMenu() {
            Toast.makeText(mContext, "Menu is closed!", Toast.LENGTH_SHORT).show()
        }
    }


}
