/*
 * Hosts the running reward screens and reads today's Google Fit step total for them. The event
 * passed in the intent picks the first fragment in reward_container: the main fragment if it has
 * been joined, the intro fragment if not. initGoogleFit checks permission, subscribe starts step
 * recording, and readData reads the daily total. Each outcome is posted as a TodayStepCountEvent
 * over EventBus. Fragments post RunningRewardToolBarEvent to set the toolbar's back and info
 * buttons.
 */
package com.zenleno.stepcount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.zenleno.R
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutRunningRewardBaseBinding
import com.zenleno.network.wwhk.response.EventListResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RunningRewardActivity: PopFromBottomActivity() {
    val TAG = "RunningRewardActivity"
    private lateinit var binding: LayoutRunningRewardBaseBinding
    /**
     * Set in initView from the intent, and fragments read it through parentEvent, so reading it
     * before initView throws UninitializedPropertyAccessException.
     */
    lateinit var event: EventListResponse.Event
    companion object {
        fun newIntent(context: Context, event: EventListResponse.Event):Intent {
            return Intent(context, RunningRewardActivity::class.java).apply {
                putExtra(REQUEST_RUNNING_REWARD, event)
            }
        }
        const val REQUEST_RUNNING_REWARD = "REQUEST_RUNNING_REWARD"

        /**
         * Status codes carried by TodayStepCountEvent; only SUCCESS is posted together with a step
         * total.
         */
        const val ERROR_CANCEL_ACCESS = -123
        const val ERROR_FAILURE_SUBSCRIBE = -156
        const val ERROR_GET_STEP_FAILURE = -148
        const val SUCCESS = -1
    }

    /**
     * Sent with the permission request and matched in onActivityResult to pick out its result.
     */
    private val REQUEST_OAUTH_REQUEST_CODE = 1

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so base-class code run from it that
        // touches binding finds it already set.
        binding = LayoutRunningRewardBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        initThemeToolbar(false)

        // The intent must carry the event under REQUEST_RUNNING_REWARD, as newIntent builds it;
        // without it, or without a title, the !! throws.
        event  = intent.getParcelableExtra(REQUEST_RUNNING_REWARD)!!
        binding.lyToolbar.toolbarTextview.visibility = View.VISIBLE
        binding.lyToolbar.toolbarTextview.setTextWithString(event.title!!)
        // The findFragment checks skip loading when that fragment is already present, such as when
        // fragments are restored, so no second root is added.
        if (event.joined) {
            if (findFragment(RunningRewardMainFragment::class.java) == null)
                loadRootFragment(R.id.reward_container, RunningRewardMainFragment())
        } else {
            if (findFragment(RunningRewardIntroFragment::class.java) == null)
                loadRootFragment(R.id.reward_container, RunningRewardIntroFragment())
        }

    }

    fun loadMainFragment() {
        loadRootFragment(R.id.reward_container, RunningRewardMainFragment(), false, true)
    }

    fun initGoogleFit() {
        // Read access to raw and aggregated step-count deltas; both the permission check and the
        // request use this same set.
        val fitnessOptions =
            FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build()

            val account = GoogleSignIn.getLastSignedInAccount(this)

        // Without permission, a consent request is shown and the flow continues in
        // onActivityResult; with permission, recording starts at once.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                this,
                REQUEST_OAUTH_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(this),
                fitnessOptions)
        } else {
            subscribe()
        }
    }

    private fun subscribe() {
        // The !! throws if no account is signed in. On success the total is read, and on failure
        // ERROR_FAILURE_SUBSCRIBE is posted.
        Fitness.getRecordingClient(this, GoogleSignIn.getLastSignedInAccount(this)!!)
            .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.i(TAG, "Successfully subscribed!")
                    readData()
                } else {
                    Log.w(TAG, "There was a problem subscribing.", task.exception)
                    EventBus.getDefault().post(TodayStepCountEvent(ERROR_FAILURE_SUBSCRIBE))
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored; a refused or cancelled consent posts
        // ERROR_CANCEL_ACCESS.
        if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                subscribe()
            } else
                EventBus.getDefault().post(TodayStepCountEvent(ERROR_CANCEL_ACCESS))
        }
    }

    private fun readData() {
        Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this)!!)
            .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
            .addOnSuccessListener { dataSet ->
                val total = when {
                    dataSet.isEmpty -> 0L
                    else -> dataSet.dataPoints[0].getValue(Field.FIELD_STEPS).asInt().toLong()
                }
                Log.i(TAG, "Total steps: $total")
                EventBus.getDefault().post(TodayStepCountEvent(SUCCESS, total))
            }
            .addOnFailureListener { e ->
                Log.w(TAG, "There was a problem getting the step count.", e)
                EventBus.getDefault().post(TodayStepCountEvent(ERROR_GET_STEP_FAILURE))
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolBarEvent(event: RunningRewardToolBarEvent) {
        // A null flag leaves that part of the toolbar as it is, so a fragment can change the back
        // button without touching the info icon.
        if (event.isBack != null) {
            if (event.isBack!!) setBackButton(true)
            else setBackButton(false)
        }

        if (event.isInfo != null) {
            if (event.isInfo!!) {
                binding.lyToolbar.toolbarLeftIcon.visibility = View.VISIBLE
                binding.lyToolbar.toolbarLeftIcon.setImageResource(R.drawable.reward_info)
                // The click is only forwarded as a ToolbarActionEvent tagged INFO_ACTION;
                // whichever subscriber receives it decides what to show.
                binding.lyToolbar.toolbarLeftIcon.setOnClickListener {
                    val actionEvent = ToolbarActionEvent(R.id.toolbar_left_icon,"INFO_ACTION")
                    EventBus.getDefault().post(actionEvent)
                }
            } else binding.lyToolbar.toolbarLeftIcon.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The cross item from nav_cross closes the whole activity, not just the top fragment.
            R.id.cross -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
