/*
 * Hosts the wallet's main screen: a pager of tab fragments switched only through the bottom
 * navigation bar, with detail screens shown in a fragment container above it. Fragments report
 * user actions through the listener interfaces this activity implements. The activity then opens
 * another screen, or passes the event to every attached fragment that implements a matching
 * interface (ExchangeActions, Refreshable, ResultListener, ExchangeListener). Results from other
 * activities arrive through activityResult subscriptions made in onCreate, all added to
 * createDisposables. Deeplink text travels in the ARG_DEEPLINK_DATA extra and is kept in
 * deeplinkData across new intents and saved state.
 */
package io.calvinor.smartwallet.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.ActivityMainBinding
import io.calvinor.smartwallet.ui.main.contact.edit.AddContactActivity
import io.calvinor.smartwallet.ui.migration.MigrationActivity
import io.calvinor.smartwallet.ui.security.pin.PinChangeActivity
import app.model.Token
import app.contact.MagmaContact
import app.model.token.CurrencyBundle
import app.model.token.TokenInfoBundle
import app.wallet.main.extension.initActivity
import app.util.navigateForResult
import app.util.prepareFragment
import app.util.showFragment
import app.util.showToast
import app.util.subscribeToResult
import app.activityresult.BaseActivity
import app.ui.info.InfoModalFragment
import app.ui.info.InfoModal as InfoType
import app.navigation.Navigator
import app.navigation.RequestCode
import app.navigation.Outcome as ResultType
import app.buy.BuyViewModel
import app.exchange.amount.ExchangeActions
import app.exchange.amount.ExchangeChangeTokenFragment
import app.exchange.amount.ExchangeListener
import app.exchange.amount.Refreshable
import app.exchange.amount.ResultListener
import app.exchange.options.ExchangeOptionsFragment
import app.main.nav.BottomNavigationListener
import app.main.nav.MainPagerAdapter
import app.balances.BalancesFragment
import app.balances.TokenDetailFragment
import app.ui.contact.list.ContactListFragment
import app.contact.detail.ContactDetailFragment
import app.settings.SettingsFragment
import app.market.sync.MarketSyncViewModel
import app.main.nav.MainActivityResultHandler
import app.model.state.StartDestination
import app.util.subscribeToResults
import app.util.addTo
import app.pin.lock.LockScreenStarter
import unnamed.ActivityResultLambda
import app.onboarding.seedphrase.SeedPhraseFragment
import app.migration.MigrationPreferencesViewModel
import app.migration.MigrationWarningFragment

class MainActivity : BaseActivity(R.layout.activity_main),
	BalancesFragment.OnBalanceSelectedListener, TokenDetailFragment.TokenDetailListener,
	ExchangeChangeTokenFragment.TokenSelectionListener, ContactListFragment.ContactSelectListener,
	ContactDetailFragment.ContactDetailListener, ExchangeOptionsFragment.SlippageListener,
	SettingsFragment.SettingsNavigator, InfoModalFragment.InfoModalListener,
	MigrationWarningFragment.WarningListener {
	val binding by viewBinding(ActivityMainBinding::bind)
	private lateinit var mainViewModel: MarketSyncViewModel
	private lateinit var dismissMigrationViewModel: MigrationPreferencesViewModel
	lateinit var buyViewModel: BuyViewModel
	@JvmField
	var deeplinkData: String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		// Swiping is disabled, so the page changes only through the bottom navigation items.
		binding.pager.isUserInputEnabled = false
		val pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
		// Keeps up to five pages alive on each side of the current one. The broadcasts below
		// iterate supportFragmentManager.fragments, so they reach only fragments that currently
		// exist.
		binding.pager.offscreenPageLimit = 5
		binding.pager.apply {
			adapter = pagerAdapter
		}

		// Inflating appends items, so the menu is cleared first to avoid duplicate entries.
		binding.bottomNavigation.menu.clear()
		binding.bottomNavigation.inflateMenu(R.menu.menu_main_navigation)
		binding.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavigationListener(this))

		initActivity()
		// Runs the same refresh as onContactDeleted: it reloads contacts and refreshes the
		// exchange screens.
		val refreshAfterResult = { onContactDeleted() }
		activityResult.subscribeToResult(
			RequestCode.WAIT_FOR_INJECTION,
			disposables = createDisposables,
			onResult = { refreshAfterResult() },
			onError = { }
		)
		// Passes ResultType.ERROR as the outcome argument, then the disposables, the result
		// callback and an empty error callback, in that order.
		activityResult.subscribeToResult(
			RequestCode.DELEGATE_BAKER,
			ResultType.ERROR,
			createDisposables,
			{ refreshAfterResult() },
			{ }
		)
		activityResult.subscribeToResult(
			RequestCode.AUTH_LOGIN,
			disposables = createDisposables,
			onResult = { onContactDeleted() },
			onError = { }
		)

		// Load Bakers & Market Rates
		mainViewModel = ViewModelProvider(
			this,
			viewModelFactory
		).get(MarketSyncViewModel::class.java)
		// These calls run on every onCreate, including recreation after a configuration change.
		mainViewModel.fetchDelegate()
		mainViewModel.updateDelegates()
		mainViewModel.updateRates()
		mainViewModel.updateDrareRaData()

		// View-models
		dismissMigrationViewModel = ViewModelProvider(
			this,
			viewModelFactory
		).get(MigrationPreferencesViewModel::class.java)
		buyViewModel = ViewModelProvider(
			this,
			viewModelFactory
		).get(BuyViewModel::class.java)

		// A buy return link arrives as the deeplink extra; its status is shown after the login.
		deeplinkData = intent.getStringExtra(ARG_DEEPLINK_DATA)
		activityResult.subscribeToResult(
			RequestCode.AUTH_LOGIN,
			disposables = createDisposables,
			onResult = { ActivityResultLambda(2, this).invoke(it) },
			onError = { }
		)
		// The unlock screen, when the app comes back from the background (and on its first start)
		appBackgroundDelegate.events.subscribe(LockScreenStarter(this)).addTo(createDisposables)
		// A single handler receives results for both WAIT_FOR_INJECTION and DELEGATE_BAKER.
		val resultHandler = MainActivityResultHandler(this)
		activityResult.subscribeToResults(
			listOf(RequestCode.WAIT_FOR_INJECTION, RequestCode.DELEGATE_BAKER),
			disposable = createDisposables,
			onResult = resultHandler,
			onError = { }
		)
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// Only a non-null deeplink replaces the stored value. A new intent without the extra keeps
		// the previous deeplink.
		intent?.extras?.let { args ->
			args.getString(ARG_DEEPLINK_DATA)?.let {
				this.deeplinkData = it
			}
		}
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		// Runs after onCreate, so a restored value overwrites the one read from the intent. If the
		// key is missing, the result is null, which clears the intent's value.
		deeplinkData = savedInstanceState.getString(ARG_DEEPLINK_DATA)
		super.onRestoreInstanceState(savedInstanceState)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		outState.putString(ARG_DEEPLINK_DATA, deeplinkData)
		super.onSaveInstanceState(outState)
	}

	/**
	 * Event from Migration Navigation Entry
	 */
	override fun onMigrate() {
		val migrationIntent = Intent(this@MainActivity, MigrationActivity::class.java)
		Navigator.navigateForResult(this, migrationIntent, RequestCode.MIGRATE_WALLET)
	}

	/**
	 * Event from Migration Success
	 */
	override fun onDismiss() {
		// Stores 120 under "user.wallet.version_created" and then asks each attached Refreshable
		// fragment to refresh.
		dismissMigrationViewModel.userPreferences.store("user.wallet.version_created", 120)

		supportFragmentManager.fragments.forEach {
			if (it is Refreshable) {
				it.refresh()
			}
		}
	}

	/**
	 * Opens the detail of the selected token balance
	 */
	override fun onBalanceSelected(info: TokenInfoBundle, currencyBundle: CurrencyBundle) {
		val tokenDetailFragment = TokenDetailFragment()
		// The token info and currency go in as parcelables in the fragment's arguments bundle,
		// which the fragment keeps across recreation.
		val args = Bundle()
		args.putParcelable("arg.token.info", info)
		args.putParcelable("arg.currency", currencyBundle)
		tokenDetailFragment.arguments = args
		prepareFragment(tokenDetailFragment)
		showFragment(tokenDetailFragment, R.id.container_fragment)
	}

	/**
	 * Maps a pager index from the companion constants to its menu item; any other value is
	 * ignored. Setting selectedItemId fires the listener installed in onCreate, just as a user tap
	 * would.
	 */
	fun selectNavItem(position: Int) {
		when (position) {
			BALANCES_SCREEN_INDEX -> binding.bottomNavigation.selectedItemId = R.id.nav_balance
			EXCHANGE_SCREEN_INDEX -> binding.bottomNavigation.selectedItemId = R.id.nav_exchange
			CONTACTS_SCREEN_INDEX -> binding.bottomNavigation.selectedItemId = R.id.nav_contacts
			ACTIVITY_SCREEN_INDEX -> binding.bottomNavigation.selectedItemId = R.id.nav_activity
			SETTINGS_SCREEN_INDEX -> binding.bottomNavigation.selectedItemId = R.id.nav_settings
		}
	}

	/**
	 * Shows the seed phrase result screen
	 */
	override fun openResult() {
		val resultFragment = SeedPhraseFragment.newInstance(1)
		prepareFragment(resultFragment)
		showFragment(resultFragment, R.id.container_fragment)
	}

	/**
	 * Passes the selected token to the exchange screens
	 */
	override fun onTokenSelected(tokenInfo: TokenInfoBundle, mode: Int) {
		// Every attached ExchangeActions fragment receives the token and mode. If none is
		// attached, the call has no effect.
		supportFragmentManager.fragments.forEach {
			if (it is ExchangeActions) {
				it.setToken(tokenInfo.token, mode)
			}
		}
	}

	/**
	 * Switches to the exchange tab and sets the given token there
	 */
	override fun onTokenSelected(token: Token) {
		// Navigate to the exchange tab
		binding.bottomNavigation.post {
			// The tab switch is posted so it runs after the current event finishes. setQuoteToken
			// then waits a further 100 ms on the pager's queue, so it runs after the switch has
			// been handled.
			selectNavItem(EXCHANGE_SCREEN_INDEX)
			binding.pager.postDelayed({
				this@MainActivity.supportFragmentManager.fragments.forEach {
					if (it is ExchangeActions) {
						it.setQuoteToken(token)
					}
				}
			}, 100L)
		}
	}

	/**
	 * Opens the detail of the selected contact
	 */
	override fun onContactSelected(contact: MagmaContact) {
		val contactDetail = ContactDetailFragment()
		val args = Bundle()
		args.putParcelable("arg.contact", contact)
		contactDetail.arguments = args
		prepareFragment(contactDetail)
		showFragment(contactDetail, R.id.container_fragment)
	}

	/**
	 * Opens the editor for the given contact
	 */
	override fun onEditContact(contact: MagmaContact) {
		Intent(this, AddContactActivity::class.java).apply {
			// The type 0 and the contact are sent as extras, and the editor is started under the
			// ADD_CONTACT request code.
			putExtra("args.add_contact.type", 0)
			putExtra("args.add_contact.contact", contact)
			Navigator.navigateForResult(this@MainActivity, this, RequestCode.ADD_CONTACT)
		}
	}

	/**
	 * Event from SettingsFragment
	 */
	override fun openPinChange() {
		val pinChangeIntent = Intent(this, PinChangeActivity::class.java).apply {
			// Started with startActivity, so this activity gets no result back from the PIN change
			// screen.
			putExtra("arg.screen.source", 1)
		}
		startActivity(pinChangeIntent)
	}

	/**
	 * Passes the new slippage to the exchange screens
	 */
	override fun onSlippageChanged(slippage: Double, mode: Int) {
		// If a fragment implements ExchangeActions, it receives the slippage and mode, whichever
		// tab shows it.
		supportFragmentManager.fragments.filterIsInstance(ExchangeActions::class.java).forEach {
			it.onSlippageAndTimeoutSet(slippage, mode)
		}
	}

	/**
	 * Event from [InfoModalFragment]
	 */
	override fun onInfoTypeChanged(infoType: InfoType) {
		// Only DEXTER_INFO triggers an action; other types are ignored. If no activity can open
		// the URL, the ActivityNotFoundException becomes an error toast instead of a crash.
		if (infoType == InfoType.DEXTER_INFO) {
			try {
				Navigator.openUrl(this, "https://dexter.exchange/")
			} catch (e: ActivityNotFoundException) {
				this.showToast(this.getString(R.string.error_no_browser))
			}
		}
	}

	/**
	 * Refreshes the screens after a result from another activity
	 */
	override fun onContactDeleted() {
		// Runs two separate passes, so a fragment that implements both interfaces gets both
		// refreshContacts and onRefresh.
		supportFragmentManager.fragments.filterIsInstance(ResultListener::class.java).forEach {
			it.refreshContacts()
		}
		supportFragmentManager.fragments.filterIsInstance(ExchangeListener::class.java).forEach {
			it.onRefresh()
		}
	}

	companion object {
		/**
		 * Positions 0 to 4 that selectNavItem maps to the five bottom navigation items.
		 */
		const val BALANCES_SCREEN_INDEX = 0
		const val EXCHANGE_SCREEN_INDEX = 1
		const val CONTACTS_SCREEN_INDEX = 2
		const val ACTIVITY_SCREEN_INDEX = 3
		const val SETTINGS_SCREEN_INDEX = 4
		private const val ARG_DEEPLINK_DATA = "arg.deeplink.data"
		/**
		 * buildIntent writes this extra from the start destination's enum name.
		 */
		private const val ARG_LAUNCH_SOURCE = "arg.launch.source"

		/**
		 * Opens the main screen as the root of a new task.
		 */
		fun buildIntent(context: Context, destination: StartDestination): Intent =
			Intent(context, MainActivity::class.java).apply {
				// Stores the destination by name, so it travels in the intent as a plain string.
				putExtra(ARG_LAUNCH_SOURCE, destination.name)
				// With NEW_TASK, CLEAR_TASK removes every activity in the existing task, so the
				// main screen becomes the new root and Back leaves the app.
				flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
			}

		/**
		 * Opens the main screen with a deeplink, kept in [deeplinkData].
		 */
		fun buildIntent(context: Context, uri: String?, destination: StartDestination): Intent =
			buildIntent(context, destination).putExtra(ARG_DEEPLINK_DATA, uri)
	}
}
