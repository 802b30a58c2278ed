/*
 * Shows a screen that pops up from the bottom and lists three items. Each item opens
 * SimpleWebViewActivity with a translated title and a fixed link from StaticLink. A cross item in
 * the toolbar menu closes the screen.
 */
package com.zenleno

import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.zenleno.base.PopFromBottomActivity
import com.zenleno.databinding.LayoutMoreBinding
import com.zenleno.network.StaticLink
import com.zenleno.view.SimpleListItemView

class MoreActivity : PopFromBottomActivity() {
    private lateinit var binding: LayoutMoreBinding
    override fun getLayoutId(): Int {
        return R.layout.layout_more
    }

    override fun initView() {
        // The binding is inflated and its root set as the content view before any listener is
        // attached to its item views.
        binding = LayoutMoreBinding.inflate(layoutInflater).run {
            setContentView(root)
            this
        }
        super.initThemeToolbar(false)

        binding.tandcItemView.setOnItemClickListener(object : SimpleListItemView.OnItemClickListener {
            override fun onClick(v: View) {
                // this@MoreActivity supplies the activity as context, because a bare this inside
                // the anonymous listener would refer to the listener.
                SimpleWebViewActivity.start(getString(R.string.more_tandc), StaticLink.termsAndConditions, this@MoreActivity)
            }
        })
        binding.privacyItemView.setOnItemClickListener(object : SimpleListItemView.OnItemClickListener {
            override fun onClick(v: View) {
                SimpleWebViewActivity.start(getString(R.string.more_privacy_cookie), StaticLink.privacyAndCookies, this@MoreActivity)
            }
        })
        binding.disclaimerAndNoticeItemView.setOnItemClickListener(object : SimpleListItemView.OnItemClickListener {
            override fun onClick(v: View) {
                SimpleWebViewActivity.start(getString(R.string.more_disclaimer), StaticLink.disclaimer, this@MoreActivity)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.nav_cross, menu)
        // Returning true lets Android show the menu just inflated.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val ret = when (item.itemId) {
            // The cross item finishes the activity and consumes the event; every other item goes
            // to the base class handler.
            R.id.cross -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return ret
    }
}
