/*
 * Runs the main browsing screen of a PDF reader. Once storage access is confirmed or granted,
 * initMainUi wires up the toolbar, drawer, search box, three tabs and pager, and starts a
 * background listing of the storage root. Menu choices for sort and for list or grid mode are
 * written to the default SharedPreferences and announced through EventBus events that carry no
 * data, so listeners must read the preferences back. Files opened from a list or a thumbnail both
 * go through openPdf. A reminder alarm is cancelled when the screen is created or resumed and set
 * again on finish or destroy, and the rating dialog leads to either the in-app review flow or a
 * thank-you toast.
 */
package com.obravia.scanner.pdfreader4.activity

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.review.ReviewManagerFactory
import com.obravia.scanner.pdfreader4.AboutActivity
import com.obravia.scanner.pdfreader4.AllPDFApplication
import com.obravia.scanner.pdfreader4.SettingsActivity
import com.obravia.scanner.pdfreader4.StarredPDFActivity
import com.obravia.scanner.pdfreader4.ui.MaterialSearchView
import com.obravia.scanner.pdfreader4.receiver.PushReceiver
import com.pdf.editor.pdfviewer.pdfreader.R

import app.billing.BillingUtils
import app.elvifen.ExitAdController
import app.elvifen.PromoAdLoader
import app.viewer.SortChangedEvent
import app.viewer.ViewModeChangedEvent
import app.viewer.adapter.FileMenuListener
import app.viewer.adapter.ViewerAdapterListener
import app.viewer.adapter.ViewerPagerAdapter
import app.tools.PdfDatabase
import app.editor.dialog.ThumbnailsTabFragment
import app.viewer.model.FileItem
import app.viewer.utils.FileUtils
import app.viewer.utils.ViewerSetup
import androidx.appcompat.app.AlertDialog
import com.stepstone.apprating.AppRatingDialog
import com.stepstone.apprating.listener.RatingDialogListener

import java.io.File
import java.io.FileFilter
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Random

import org.greenrobot.eventbus.EventBus

/**
 * The activity is itself the listener for drawer items, thumbnail and file clicks, search text and
 * the rating dialog, so those views call straight back into its methods.
 */
class BrowsePDFActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ThumbnailsTabFragment.OnThumbnailClickListener,
    ViewerAdapterListener.OnFileClickListener, FileMenuListener.OnFileActionListener,
    MaterialSearchView.OnQueryTextListener, RatingDialogListener {
    /**
     * Visible while grid mode is on. Its id maps to setListView in onOptionsItemSelected, so it
     * switches back to the list. It is set in onCreateOptionsMenu and dereferenced with !! by
     * enableGridView and setListView, so those two need the menu to exist already.
     */
    var gridViewMenuItem: MenuItem? = null
    /**
     * Language preference read in initMainUi, with en as the default. recreateIfLanguageChanged
     * compares it against the stored value.
     */
    var language: String? = null
    /**
     * External storage root with a trailing slash. It is set in initMainUi and also saved under
     * key_root_path.
     */
    lateinit var rootPath: String
    /**
     * Read once from preferences in initMainUi. It decides whether ScanFilesTask starts at startup
     * and which of the two view-mode items onCreateOptionsMenu shows.
     */
    var gridViewEnabled = false
    /**
     * Counterpart of gridViewMenuItem, visible while list mode is on.
     */
    var listMenuItem: MenuItem? = null
    /**
     * Hidden as soon as the menu is built; search is opened through searchContainer instead.
     */
    var searchMenuItem: MenuItem? = null
    lateinit var preferences: SharedPreferences
    lateinit var billingClient: BillingClient
    lateinit var toolbar: Toolbar
    lateinit var drawerLayout: DrawerLayout
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var contentLayout: RelativeLayout
    var optionsMenu: Menu? = null
    lateinit var pagerAdapter: ViewerPagerAdapter
    val tag: String = BrowsePDFActivity::class.java.simpleName
    /**
     * Incremented by openPdf for every file opened; initMainUi resets it to 0 once it equals 16.
     */
    var openCount = 0
    /**
     * Folder that LoadFilesTask lists; it starts as rootPath.
     */
    lateinit var currentPath: String
    /**
     * Result of the latest LoadFilesTask run, written from the background thread.
     */
    var currentFiles: List<FileItem> = ArrayList()
    /**
     * Folder inside the app cache where loadFiles looks for thumbnails, each named from the file's
     * full path plus .jpg.
     */
    lateinit var thumbnailsPath: String
    /**
     * Collects listings from LoadFilesTask. When it holds anything and currentPath is the emulated
     * storage root, the task reuses it instead of reading the disk again.
     */
    var allFiles: ArrayList<FileItem> = ArrayList()

    /**
     * Found in onCreateOptionsMenu. The sort methods check one of its items, so they need the menu
     * to have been built.
     */
    lateinit var sortSubMenu: SubMenu
    lateinit var searchView: MaterialSearchView
    lateinit var searchContainer: ConstraintLayout
    lateinit var searchEditText: EditText

    /**
     * Empties the history table through PdfDatabase and confirms with a short toast.
     */
    fun clearHistory() {
        PdfDatabase.getInstance(this).clearHistory()
        Toast.makeText(this, R.string.o1, Toast.LENGTH_SHORT).show()
    }

    /**
     * initMainUi calls this first because every later step uses these views, and the toolbar must
     * be the action bar before the drawer toggle attaches to it.
     */
    fun initViews() {
        toolbar = findViewById(R.id.yh)
        toolbar.setTitleTextColor(Color.WHITE)
        tabLayout = findViewById(R.id.wy)
        drawerLayout = findViewById(R.id.gk)
        viewPager = findViewById(R.id.rf)
        contentLayout = findViewById(R.id.ew)
        setSupportActionBar(toolbar)
    }

    /**
     * The reminder is scheduled here and again in onDestroy. The second call replaces the same
     * alarm, because both build an equal PendingIntent with request code 12345.
     */
    override fun finish() {
        scheduleReminder()
        super.finish()
    }

    fun hasStorageAccess(): Boolean {
        // On Android 11 and up, either all-files access or the legacy storage mode counts as
        // access. On Android 10 only legacy mode counts. Older versions need the storage
        // permission granted at run time.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return true
            }
            if (Environment.isExternalStorageLegacy()) {
                return true
            }
            false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.isExternalStorageLegacy()) {
                return true
            }
            false
        } else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Connects a BillingClient. Once setup reports response code 0 (OK), it passes the single
     * product id to BillingUtils.purchaseItem with false as the last argument. The purchase
     * listener ignores updates, and a disconnect does nothing, so no reconnection is tried.
     */
    fun initBilling() {
        val skuList: MutableList<String> = ArrayList()
        skuList.add("com.photo.photocreatepdf4.iab.product.forever")
        //Setup Billing
        val builder = BillingClient.newBuilder(this)
        builder.enablePendingPurchases()
        builder.setListener { billingResult, purchases -> }
        billingClient = builder.build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    BillingUtils.purchaseItem(this@BrowsePDFActivity, billingClient, skuList, false)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Builds the browsing UI and starts the first listing. It is called from onCreate when access
     * already exists, or later from onActivityResult or onRequestPermissionsResult once access is
     * granted. Every lateinit view and the preferences field get their values on this path, which
     * is why onBackPressed checks isInitialized.
     */
    fun initMainUi() {
        initViews()
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        gridViewEnabled = preferences.getBoolean(gridViewEnabledKey, false)
        language = preferences.getString("prefs_language", "en")
        val drawerToggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.le,
            R.string.ld
        )
        // The toggle must be registered as a drawer listener and synced so the toolbar icon
        // follows the drawer's open state.
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.qh)
        navigationView.setNavigationItemSelectedListener(this)
        searchView = findViewById(R.id.um)
        searchView.setOnQueryTextListener(this)
        searchContainer = findViewById(R.id.m0)
        searchEditText = findViewById(R.id.gr)
        // Tapping the container hides the plain text field and opens MaterialSearchView over it;
        // onBackPressed makes the container visible again when search closes.
        searchContainer.setOnClickListener(View.OnClickListener {
            searchEditText.setVisibility(View.GONE)
            searchView.showSearch()
        })
        if (gridViewEnabled) {
            // executeOnExecutor with the thread pool lets ScanFilesTask run alongside
            // LoadFilesTask, which execute() places on the serial executor.
            FileUtils.ScanFilesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
        // When the storage directory is /storage/emulated/0 this gives /storage/emulated/0/, the
        // exact string LoadFilesTask tests for its reuse case.
        rootPath = Environment.getExternalStorageDirectory().toString() + "/"
        Log.d(tag, "Root path $rootPath")
        currentPath = rootPath
        thumbnailsPath = cacheDir.toString() + "/Thumbnails/"
        preferences.edit().putString("key_root_path", rootPath).apply()
        // Started only after currentPath and thumbnailsPath are set, because doInBackground and
        // loadFiles read both.
        LoadFilesTask().execute()

        // The three tabs share layout b6 and differ only in icon. Their positions 0, 1 and 2 map
        // one to one onto the ViewerPagerAdapter pages through the listeners below.
        val tabOne = layoutInflater.inflate(R.layout.b6, null)
        tabOne.findViewById<View>(com.facebook.core.R.id.icon)
            .setBackgroundResource(com.wxiwei.office.officereader.R.drawable.ic_recent_tab)
        val firstTab = tabLayout.newTab()
        firstTab.setCustomView(tabOne)
        tabLayout.addTab(firstTab)
        val tabTwo = layoutInflater.inflate(R.layout.b6, null)
        tabTwo.findViewById<View>(com.facebook.core.R.id.icon)
            .setBackgroundResource(com.wxiwei.office.officereader.R.drawable.ic_phone_tab)
        val secondTab = tabLayout.newTab()
        secondTab.setCustomView(tabTwo)
        tabLayout.addTab(secondTab)
        val tabThree = layoutInflater.inflate(R.layout.b6, null)
        tabThree.findViewById<View>(com.facebook.core.R.id.icon)
            .setBackgroundResource(com.wxiwei.office.officereader.R.drawable.ic_frowser_tab)
        val thirdTab = tabLayout.newTab()
        thirdTab.setCustomView(tabThree)
        tabLayout.addTab(thirdTab)

        pagerAdapter = ViewerPagerAdapter(supportFragmentManager)
        viewPager.setAdapter(pagerAdapter)
        // Swiping the pager moves the selected tab, and the tab listener below moves the pager,
        // keeping the two in step.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position)
                // Position 2 hides the search box; positions 0 and 1 show it.
                if (tab.position == 2) {
                    searchContainer.setVisibility(View.GONE)
                } else {
                    searchContainer.setVisibility(View.VISIBLE)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Compares the language read a few lines above with the stored value and recreates the
        // activity if they differ.
        recreateIfLanguageChanged()
        if (openCount == 16) {
            openCount = 0
        }
    }

    /**
     * Opens this package's store page through the market scheme. If no app handles that scheme,
     * the same page opens as a web URL. The flags start the store as a separate document task that
     * is not kept in history once left.
     */
    fun openStoreListing() {
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Sort order and sort field sit under separate keys, prefs_sort_order and prefs_sort_by, so
     * choosing ascending keeps the current field. The event carries nothing; subscribers read the
     * preference, which apply() updates in memory at once while the disk write is deferred.
     */
    fun sortAscending() {
        sortSubMenu.findItem(R.id.p3).setChecked(true)
        val editor = preferences.edit()
        editor.putString("prefs_sort_order", "ascending")
        editor.apply()
        EventBus.getDefault().post(SortChangedEvent())
    }

    /**
     * Mirror of sortAscending that stores descending.
     */
    fun sortDescending() {
        sortSubMenu.findItem(R.id.p4).setChecked(true)
        val editor = preferences.edit()
        editor.putString("prefs_sort_order", "descending")
        editor.apply()
        EventBus.getDefault().post(SortChangedEvent())
    }

    /**
     * Sets the sort field to date modified and leaves the order as it is.
     */
    fun sortByDate() {
        sortSubMenu.findItem(R.id.p0).setChecked(true)
        val editor = preferences.edit()
        editor.putString("prefs_sort_by", "date modified")
        editor.apply()
        EventBus.getDefault().post(SortChangedEvent())
    }

    /**
     * Handles two returns. Request 1 carries a picked file. Request 2296 comes back from the
     * all-files access settings screen on Android 11 and up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val uri = data!!.data
            if (uri != null) {
                var path = uri.path
                // Keeps the segment after the first colon, up to any second one:
                // /x/primary:docs/a.pdf gives docs/a.pdf. A path with no colon is used unchanged.
                path = if (path!!.contains(":")) path.split(":").toTypedArray()[1] else path
                openPdf(File(path).absolutePath)
                return
            }
        }
        // resultCode is not checked here; isExternalStorageManager is asked again to learn whether
        // the user granted access, and the UI is built only if so.
        if (requestCode == 2296 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(
                    this@BrowsePDFActivity,
                    "Allow permission for storage access!",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                initMainUi()
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                    }
                }, 2000)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The storage answer from requestStoragePermission; the camera request shares the code.
        if (requestCode == 2296 && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            // Runs only when every requested permission was granted; a denial leaves the screen
            // without its UI.
            initMainUi()
        }
    }

    override fun onBackPressed() {
        // Back closes search first, then the drawer. Only after that does it show the exit ad or
        // leave. Without storage access neither has been set up yet.
        if (::searchView.isInitialized && searchView.isSearchOpen()) {
            searchView.closeSearch()
            searchContainer.setVisibility(View.VISIBLE)
        } else if (::drawerLayout.isInitialized && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (ExitAdController.isAdNetworkAllowed()) {
            // When ads are allowed, ExitAdController shows its dialog, and super.onBackPressed is
            // not called here.
            ExitAdController.showExitDialog(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Maps a clicked view's id to the same actions as onNavigationItemSelected, but without the
     * 200 ms delay. It closes the drawers first and ignores unknown ids.
     */
    fun onClick(view: View) {
        val context = applicationContext
        drawerLayout.closeDrawers()
        when (view.id) {
            R.id.oc -> startActivity(Intent(context, AboutActivity::class.java))
            R.id.oe -> startActivity(Intent(context, StarredPDFActivity::class.java))
            R.id.oo -> openWebsite()
            R.id.os -> {
                startActivity(
                    Intent(
                        this,
                        PremiumNewActivity::class.java
                    )
                )
            }
            R.id.ot -> showRatingDialog()
            R.id.ox -> startActivity(Intent(context, SettingsActivity::class.java))
            // Shares the base link string with this package name appended.
            R.id.oy -> shareText(getString(com.wxiwei.office.officereader.R.string.base_link_app) + packageName)
            R.id.p6 -> startActivity(Intent(context, PDFToolsActivity::class.java))
        }
    }

    /**
     * Ad and viewer setup and reminder cancellation run before the layout is set. Storage access
     * then decides whether the UI is built now or after the permission answer. Billing starts in
     * either case.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExitAdController.prepareAdToShow(this)
        ViewerSetup.init(this)
        cancelReminder()
        setContentView(R.layout.a3)
        if (hasStorageAccess()) {
            PromoAdLoader.loadAd(this)
            initMainUi()
        } else {
            requestStoragePermission()
        }
        initBilling()
    }

    /**
     * Keeps references to the items that other methods toggle and shows exactly one of the grid
     * and list items, according to gridViewEnabled. Optional icons are enabled only when the menu
     * is an AppCompat MenuBuilder, since that method exists only there.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        optionsMenu = menu
        menuInflater.inflate(R.menu.j, optionsMenu)
        // clearHeader drops the submenu's title so only the sort choices show.
        sortSubMenu = optionsMenu!!.findItem(R.id.or).getSubMenu()
        sortSubMenu.clearHeader()
        MenuCompat.setGroupDividerEnabled(menu!!, true)
        gridViewMenuItem = menu.findItem(R.id.p_)
        listMenuItem = menu.findItem(R.id.ok)
        searchMenuItem = menu.findItem(R.id.ov)
        searchMenuItem!!.setVisible(false)
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        if (gridViewEnabled) {
            gridViewMenuItem!!.setVisible(true)
            listMenuItem!!.setVisible(false)
        } else {
            gridViewMenuItem!!.setVisible(false)
            listMenuItem!!.setVisible(true)
        }
        return true
    }

    /**
     * Also schedules on destroy, which covers an activity ending without finish, such as on a
     * configuration change; the new instance's onCreate cancels it again.
     */
    override fun onDestroy() {
        scheduleReminder()
        super.onDestroy()
    }

    /**
     * Column counts per item: p7 gives 2, p5 gives 3, oh gives 4, og gives 5 and oz gives 6. The
     * result of super is returned for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.of -> clearHistory()
            R.id.p7 -> enableGridView(2)
            R.id.p_ -> setListView()
            R.id.og -> enableGridView(5)
            R.id.oh -> enableGridView(4)
            R.id.oz -> enableGridView(6)
            R.id.p0 -> sortByDate()
            R.id.p1 -> sortByName()
            R.id.p2 -> sortBySize()
            R.id.p3 -> sortAscending()
            R.id.p4 -> sortDescending()
            R.id.p5 -> enableGridView(3)
            R.id.ov -> searchView.showSearch()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels the reminder each time the screen comes back, so a pending reminder is dropped once
     * the user returns.
     */
    override fun onResume() {
        super.onResume()
        cancelReminder()
    }

    /**
     * With camera permission, it clears the shared capturedImages list and opens the camera
     * scanner. Without it, it asks for the camera under request code 2296.
     * onRequestPermissionsResult does not act on that answer because it looks for the storage
     * permission, so the user taps again after granting.
     */
    fun openBrowsePDFFiles(view: View?) {
        if (ContextCompat.checkSelfPermission(
                this@BrowsePDFActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            AllPDFApplication.capturedImages.clear()
            startActivity(Intent(this@BrowsePDFActivity, CameraScannerActivity::class.java))
        } else {
            ActivityCompat.requestPermissions(
                this@BrowsePDFActivity, arrayOf(Manifest.permission.CAMERA),
                2296
            )
        }
    }

    /**
     * Sets the sort field to name and leaves the order as it is.
     */
    fun sortByName() {
        sortSubMenu.findItem(R.id.p1).setChecked(true)
        val editor = preferences.edit()
        editor.putString("prefs_sort_by", "name")
        editor.apply()
        EventBus.getDefault().post(SortChangedEvent())
    }

    /**
     * Sets the sort field to size and leaves the order as it is.
     */
    fun sortBySize() {
        sortSubMenu.findItem(R.id.p2).setChecked(true)
        val editor = preferences.edit()
        editor.putString("prefs_sort_by", "size")
        editor.apply()
        EventBus.getDefault().post(SortChangedEvent())
    }

    /**
     * Sets an alarm two days ahead on the elapsed-realtime clock that wakes the device and
     * broadcasts to PushReceiver with one randomly chosen message. Any exception is printed and
     * otherwise ignored, so a failure leaves no alarm set.
     */
    fun scheduleReminder() {
        try {
            val messages = arrayOf(
                getString(com.wxiwei.office.officereader.R.string.message_1),
                getString(com.wxiwei.office.officereader.R.string.message_2),
                getString(com.wxiwei.office.officereader.R.string.message_3),
                getString(com.wxiwei.office.officereader.R.string.message_3),
                getString(com.wxiwei.office.officereader.R.string.message_4)
            )
            // nextInt(size) returns an index from 0 to 4 across the five entries.
            val message = messages[Random().nextInt(messages.size)]
            val notificationIntent = Intent(this, PushReceiver::class.java)
            notificationIntent.putExtra("alarm_message", message)
            // Request code 12345 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent for
            // PushReceiver and replaces its extra with the new message. cancelReminder builds the
            // same intent to find it.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    this, 12345, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which still fits in an Int. setExact is
            // used from KitKat on, because from that version set may be delivered later than
            // requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                (getSystemService(ALARM_SERVICE) as AlarmManager).setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 2 * 24 * 60 * 60 * 1000,
                    pendingIntent
                )
            } else {
                (getSystemService(ALARM_SERVICE) as AlarmManager).set(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 2 * 24 * 60 * 60 * 1000,
                    pendingIntent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Android 11 and up, it opens the all-files access screen for this package. If that intent
     * throws, it falls back to the general all-files list, and both return through
     * onActivityResult with 2296. Older versions request WRITE_EXTERNAL_STORAGE, answered in
     * onRequestPermissionsResult.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data =
                    Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivityForResult(intent, 2296)
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                2296
            )
        }
    }

    /**
     * Stores list mode, posts the event and shows the list item in place of the grid item. The
     * stored column count is left as it is.
     */
    fun setListView() {
        val editor = preferences.edit()
        editor.putBoolean(gridViewEnabledKey, false)
        editor.apply()
        EventBus.getDefault().post(ViewModeChangedEvent())
        gridViewMenuItem!!.setVisible(false)
        listMenuItem!!.setVisible(true)
    }

    fun openWebsite() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("")))
        }
    }

    /**
     * Requests a review flow from the Play in-app review API and launches it. If the request
     * fails, the store listing opens instead. A launched flow gives no sign of whether the user
     * actually reviewed.
     */
    fun requestReview() {
        val manager = ReviewManagerFactory.create(this)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(this, reviewInfo)
            } else {
                openStoreListing()
            }
        }
    }

    /**
     * Builds a rating dialog that cannot be cancelled, with four stars, a default of 4 and the
     * five note labels. The answer comes back through the RatingDialogListener methods below.
     */
    fun showRatingDialog() {
        val feedbackList =
            Arrays.asList(
                getString(com.wxiwei.office.officereader.R.string.very_bad),
                getString(com.wxiwei.office.officereader.R.string.not_good),
                getString(com.wxiwei.office.officereader.R.string.quite_ok),
                getString(com.wxiwei.office.officereader.R.string.very_good),
                getString(com.wxiwei.office.officereader.R.string.excellent)
            )
        val builder = AppRatingDialog.Builder()
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.setPositiveButtonText(getString(com.wxiwei.office.officereader.R.string.submit))
        builder.setNegativeButtonText(getString(com.wxiwei.office.officereader.R.string.cancel))
        builder.setNeutralButtonText(getString(com.wxiwei.office.officereader.R.string.later))
        builder.setNoteDescriptions(feedbackList)
        builder.setDefaultRating(4)
        builder.setNumberOfStars(4)
        builder.setTitle(getString(com.wxiwei.office.officereader.R.string.rate))
        builder.setDescription(getString(com.wxiwei.office.officereader.R.string.select_feedback))
        builder.setStarColor(com.wxiwei.office.officereader.R.color.mainColor)
        builder.setNoteDescriptionTextColor(com.wxiwei.office.officereader.R.color.mainColor)
        builder.setTitleTextColor(R.color.am)
        builder.setDescriptionTextColor(R.color.am)
        builder.setCommentTextColor(com.wxiwei.office.officereader.R.color.mainColor)
        builder.setCommentBackgroundColor(com.wxiwei.office.officereader.R.color.main_color_theme)
        builder.setHint(getString(com.wxiwei.office.officereader.R.string.rate_comment))
        builder.setHintTextColor(com.wxiwei.office.officereader.R.color.hintTextColor)
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        builder.create(this).show()
    }

    /**
     * Thumbnail taps open the file the same way as list taps; a null item throws at !!.
     */
    override fun onThumbnailClick(fileItem: FileItem?) {
        openPdf(fileItem!!.getPath())
    }

    /**
     * Sends the text through the system share chooser as plain text.
     */
    fun shareText(status: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, status)
        startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * Every open from this screen passes through here, so openCount counts them all before
     * FileUtils.openFile handles the path.
     */
    fun openPdf(path: String) {
        openCount++
        FileUtils.openFile(this, path)
    }

    /**
     * Closes the drawer and runs the chosen action 200 ms later on the main thread, giving the
     * drawer time to close before a new screen or dialog appears. Returning true shows the item as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val context = applicationContext
            when (item.itemId) {
                R.id.oc -> startActivity(Intent(context, AboutActivity::class.java))
                R.id.oe -> startActivity(Intent(context, StarredPDFActivity::class.java))
                R.id.oo -> openWebsite()
                R.id.os -> startActivity(Intent(this, PremiumNewActivity::class.java))
                R.id.ot -> showRatingDialog()
                R.id.ox -> startActivity(Intent(context, SettingsActivity::class.java))
                R.id.oy -> shareText(getString(com.wxiwei.office.officereader.R.string.base_link_app) + packageName)
                R.id.p6 -> startActivity(Intent(context, PDFToolsActivity::class.java))
            }
        }, 200)
        return true
    }

    /**
     * Builds an intent equal to the one scheduleReminder uses (extras do not count when matching)
     * with the same request code 12345, so AlarmManager.cancel finds and removes that alarm.
     */
    fun cancelReminder() {
        try {
            val pendingIntent =
                PendingIntent.getBroadcast(
                    this, 12345,
                    Intent(this, PushReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT
                )
            (getSystemService(ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFileClick(fileItem: FileItem?) {
        // File taps share openPdf with thumbnail taps; a null item throws at !!.
        openPdf(fileItem!!.getPath())
    }

    /**
     * Only logs the text and reports it as handled; no filtering happens here.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        Log.d(tag, newText)
        return true
    }

    /**
     * Starts ScanFilesTask on the thread pool, stores grid mode with the column count and posts
     * ViewModeChangedEvent with no payload. It then shows the grid item, which maps to
     * setListView.
     */
    fun enableGridView(columnCount: Int) {
        FileUtils.ScanFilesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        val editor = preferences.edit()
        editor.putBoolean(gridViewEnabledKey, true)
        editor.putInt(gridViewColumnsKey, columnCount)
        editor.apply()
        EventBus.getDefault().post(ViewModeChangedEvent())
        gridViewMenuItem!!.setVisible(true)
        listMenuItem!!.setVisible(false)
    }

    /**
     * A rating above 4 goes to in-app review. A rating of 4 does too when the comment has good,
     * great or best and none of worst, cant, not or bad. Matching is case-sensitive substring, so
     * "great app" qualifies but "nothing great" fails on "not". Below 4 with an empty comment, a
     * toast shows and the dialog stays open. Every other case closes it with thanks.
     */
    override fun onPositiveButtonClicked(dialog: AlertDialog, rating: Int, comment: String) {
        if (rating > 4) {
            dialog.dismiss()
            requestReview()
        } else if (rating == 4 && !TextUtils.isEmpty(comment) && !comment.contains("worst")
            && !comment.contains("cant") && !comment.contains("not") && !comment.contains("bad")
            && (comment.contains("good") || comment.contains("great") || comment.contains("best"))
        ) {
            dialog.dismiss()
            requestReview()
        } else if (rating < 4 && TextUtils.isEmpty(comment)) {
            Toast.makeText(this, this.getText(R.string.te), Toast.LENGTH_SHORT).show()
        } else {
            dialog.dismiss()
            Toast.makeText(
                this,
                this.getText(com.wxiwei.office.officereader.R.string.rate_thanks),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Variant without a comment: only a rating above 4 leads to review; any other rating gets the
     * thank-you toast.
     */
    override fun onPositiveButtonClicked(rating: Int) {
        if (rating > 4) {
            requestReview()
        } else {
            Toast.makeText(
                this,
                this.getText(com.wxiwei.office.officereader.R.string.rate_thanks),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so no recreate happens when both values are
     * null.
     */
    fun recreateIfLanguageChanged() {
        if (!TextUtils.equals(language, preferences.getString("prefs_language", "en"))) {
            recreate()
        }
    }

    /**
     * Lists one folder, keeping visible subfolders and files whose extension is exactly pdf or
     * PDF, so a name ending in .Pdf is dropped. It builds a FileItem per entry and returns them
     * sorted. A path that is not a folder, or a null listing, gives an empty list. On any
     * exception the stack trace is printed and the items gathered so far are returned.
     */
    fun loadFiles(path: String): List<FileItem> {
        val dir = File(path)
        val fileItems: MutableList<FileItem> = ArrayList()
        try {
            if (dir.isDirectory) {
                // keep visible folders and PDF files only
                val entries = dir.listFiles(FileFilter { file ->
                    val extension =
                        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
                    (file.isDirectory() && !file.isHidden()) || TextUtils.equals(
                        extension,
                        "pdf"
                    ) || TextUtils.equals(extension, "PDF")
                })
                if (entries != null) {
                    for (f in entries) {
                        var thumbnailUri: Uri? = null
                        if (!f.isDirectory) {
                            // The thumbnail name is built from the whole path, so two PDFs with
                            // the same name in different folders keep their own thumbnails.
                            thumbnailUri = FileUtils.getThumbnailUri(
                                thumbnailsPath + FileUtils.toSafeName(
                                    f.path
                                ) + ".jpg"
                            )
                        }
                        // A folder's count is the size of its own filtered listing: a folder with
                        // 2 PDFs and 1 subfolder holding 5 PDFs counts 3. The recursive call still
                        // walks the whole tree below it, filling the nested counts along the way.
                        var childCount = 0
                        if (f.isDirectory) {
                            childCount = loadFiles(f.absolutePath).size
                        }
                        val fileItem = FileItem()
                        fileItem.setName(f.name)
                        fileItem.setPath(f.absolutePath)
                        fileItem.setUri(Uri.fromFile(f))
                        fileItem.setSize(f.length())
                        fileItem.setDateModified(f.lastModified())
                        fileItem.setThumbnailUri(thumbnailUri)
                        fileItem.setDirectory(f.isDirectory)
                        fileItem.setItemCount(childCount)
                        fileItems.add(fileItem)
                    }
                }
            }
            // folders first, then by name
            Collections.sort(fileItems) { a: FileItem, b: FileItem ->
                if (a.isDirectory() && !b.isDirectory()) {
                    return@sort -1
                } else if (!a.isDirectory() && b.isDirectory()) {
                    return@sort 1
                }
                // Two folders or two files are ordered by name ignoring case, so a.pdf comes
                // before B.pdf.
                a.getName().compareTo(b.getName(), ignoreCase = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileItems
    }

    override fun onNegativeButtonClicked() {}
    override fun onNeutralButtonClicked() {}

    /**
     * Lists currentPath in the background into currentFiles and allFiles. onPostExecute only logs,
     * so the UI is not updated from this task.
     */
    inner class LoadFilesTask : AsyncTask<Void?, Void?, Void?>() {

        override fun doInBackground(vararg params: Void?): Void? {
            Log.e(tag, currentPath + "             s")
            // In the reuse case no disk read happens. Otherwise the folder is listed twice: once
            // appended to allFiles and once assigned to currentFiles.
            if (currentPath == "/storage/emulated/0/" && allFiles.size != 0) {
                currentFiles = allFiles
            } else {
                allFiles.addAll(loadFiles(currentPath))
                currentFiles = loadFiles(currentPath)
            }
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute: listPdfdir " + currentFiles)
            Log.d(tag, "onPostExecute: arrHoome " + allFiles)
        }
    }

    /**
     * Preference keys shared by the view-mode methods, exposed with JvmField so Java code reads
     * them as plain static fields.
     */
    companion object {
        @JvmField
        var gridViewEnabledKey = "prefs_grid_view_enabled"

        @JvmField
        var gridViewColumnsKey = "prefs_grid_view_num_of_columns"
    }
}
