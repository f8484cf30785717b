/*
 * Builds the app's object graph by hand. Stored service settings become three modules, and then
 * every dependency gets a provider of one of three kinds: a lambda that builds anew on each get, a
 * typed unchecked cast of a factory, or a single value made lazily once. Factories that take other
 * providers capture those fields when this property initialises, so such a provider must be
 * declared after every provider it is passed; lambda providers read theirs only when get runs.
 * View models come from a class-keyed map behind one factory, and the inject methods copy shared
 * instances into entry points.
 */
package app.di

import app.contacts.ContactFilter
import androidx.lifecycle.ProcessLifecycleOwner
import io.calvinor.smartwallet.ui.base.ApplicationObserver
import app.balances2.BalanceRepository
import app.balances2.CurrencyRepository
import app.balances2.ExchangeRateRepository
import app.buy.BuyViewModel
import app.activityresult.ErrorMessageResolver
import app.delegate2.DelegateRepository
import app.delegation.ContractServiceFactory
import app.delegation.ProfileViewModelFactory
import app.delegation.SwapQuoter
import app.di.device.BakerLocalSource
import app.di.device.BakerRemoteSource
import app.di.device.ContextBoundFactory
import app.di.providers.AdapterFactory
import app.di.providers.CacheFactory
import app.di.providers.ReceiptFactory
import app.di.viewmodel.CurrencyLocalSource
import app.di.viewmodel.DetailViewModelFactory
import app.di.viewmodel.RemoteDataSource
import app.exchange.amount.ExchangeViewModel
import app.injection.account.AccountRepositoryFactory
import app.injection.account.DrareRaRepository
import app.main.nav.operations.OperationsViewModel
import app.market.sync.MarketSyncViewModel
import app.market.sync.PortfolioViewModel
import app.settings.SettingsViewModel
import app.transfer.data.OperationMapper
import app.transfer.data.TokenTransferRepository
import app.transfer.data.TransferDependencies
import app.transfer.flow.DexterBalanceSource
import io.calvinor.kotlintezos.TzKtClient
import io.calvinor.kotlintezos.calculator.ScriptCalculator
import io.calvinor.kotlintezos.dexter.DexterExchange
import app.contacts.PhoneBookContacts
import app.contact.detail.ContactDetailViewModel
import app.ui.contact.add.AddContactViewModel
import app.ui.contact.list.ContactsViewModel
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import app.activityresult.ActivityResultBus
import app.activityresult.BaseActivity
import app.activityresult.BaseBottomSheetDialogFragment
import app.activityresult.BaseFragment
import app.activityresult.ViewModelFragment
import app.analytics.AnalyticsDelegate
import app.analytics.Tracker
import app.auth.AuthStateResolver
import app.delegate2.DelegateStream
import app.delegate2.DelegateChangeLogger
import app.delegate.DelegateSelectionViewModel
import app.delegate.DelegateViewModel
import app.delegation.DelegationManager
import app.delegation.WalletRepositoryFactory
import app.wallet.mvvm.WalletViewModel
import app.di.context.ContactsLocalSource
import app.di.context.ContextReferenceFactory
import app.di.helpers.HelperProviderFactory
import app.di.helpers.TokenBalanceCache
import app.di.providers.ActivityStoreFactory
import app.di.providers.AppPreferencesFactory
import app.di.providers.AppModule
import app.di.providers.ChainConfigFactory
import app.di.providers.ClientWrapperFactory
import app.di.providers.ConfigListFactory
import app.di.providers.ContextModule
import app.di.providers.ContextRefFactory
import app.di.providers.ContractCacheFactory
import app.di.providers.DatabaseClientFactory
import app.di.providers.DatabaseFactory
import app.di.providers.DexterExchangeMapFactory
import app.di.providers.ErrorHandlingClientFactory
import app.di.providers.ExecutorFactory
import app.di.providers.ExecutorServiceFactory
import app.di.providers.MagmaDatabaseFactory
import app.di.providers.NetworkClientFactory
import app.di.providers.NetworkModule
import app.di.providers.NetworkTypeFactory
import app.di.providers.PreferencesFactory
import app.di.providers.ProviderNamesFactory
import app.di.providers.ProvidersFactory
import app.di.providers.ScriptModule
import app.di.providers.SessionRepositoryFactory
import app.di.providers.TaskExecutorFactory
import app.di.providers.TezosProtocolFactory
import app.di.providers.UserPreferencesFactory
import app.di.providers.WalletStoreFactory
import app.di.singletons.SingletonProviderFactory
import app.di.singletons.WalletList
import app.di.tezos.TezosClientFactory
import app.di.viewmodel2.ViewModelFactory
import app.drarera.api.DrareRaRequest
import app.exchange.options.PriceImpactPreferences
import app.delegation.ExchangeOperationsUseCase
import app.exchange.flow.ExchangeViewModel as ExchangeFlowViewModel
import app.injection.account.DrareRaConfig
import app.injection.interceptor.ConnectionInterceptorFactory
import app.injection.interceptor.ErrorResponseInterceptor
import app.injection.interceptor.InterceptorFactory
import app.injection.interceptor.OkHttpClientProvider
import app.injection.network.ErrorReporter
import app.injection.network.NetworkModuleFactory
import app.injection.wallet.AccountSyncFactory
import app.injection.wallet.CreateWalletDeps
import app.injection.wallet.CreateWalletUseCase
import app.injection.wallet.PreferencesHolderFactory
import app.injection.wallet.WalletSessionFactory
import app.injection.wallet.TimestampGate
import app.injection.wallet.UserSessionFactory
import app.injection.wallet.WalletStorage
import app.main.nav.AppPreferencesStore
import app.migrate.funds.TransferCheckViewModel
import app.migration.MigrationPreferencesViewModel
import app.migration.MigrationStatusViewModel
import app.migration.MigrationViewModel
import app.migration.WarningViewModel
import app.model.Token
import app.navigation.lifecycle.LifecycleSignal
import app.pin.biometric.BiometricViewModel
import app.pin.lock.PinVerifier
import app.pin.PinCreateViewModel
import app.onboarding.passphrase.PassphraseViewModel
import app.onboarding.seedphrase.OnboardingViewModel
import app.receive.ReceiveViewModel
import app.recovery.importflow.RecoveryViewModel
import app.onboarding.importflow.ImportViewModel
import app.migrate.funds.MigrateFundsViewModel
import app.wallet.migration.MigrationService
import app.security.pin.PinHasher
import app.transfer.flow.LocalDataCleaner
import app.wallet.migration.MigrationDependencies
import app.security.pin.WalletRepository
import app.send.amount.UserAddressStore
import app.settings.attributions.AttributionsViewModel
import app.balances2.NetworkConfigChecker
import app.exchange.currency.CurrencyViewModel
import app.network.config.NetworkConfigViewModel
import app.storage.prefs.AppPreferences
import app.storage.prefs.PermissionPreferences
import app.storage.prefs.UserPreferences
import e.a.a.b.a.analytics.AnalyticsTracker
import io.calvinor.kotlintezos.ApiClient
import io.calvinor.kotlintezos.ClientWrapper
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.TezosProtocol
import io.calvinor.kotlintezos.network.TezosChain
import io.calvinor.kotlintezos.network.TezosNetwork
import io.calvinor.kotlintezos.repository.TezosRepository
import io.calvinor.smartwallet.MagmaApplication
import io.calvinor.smartwallet.data.core.api.ConnectionInterceptor
import io.calvinor.smartwallet.data.core.db.MagmaDatabase
import io.calvinor.smartwallet.ui.LaunchActivity
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Provider
import app.delegate.DelegationViewModel
import app.delegation.OperationsManager
import app.delegation.TransactionRepositoryFactory
import app.send.amount.SendAmountViewModel
import app.send.confirmation.SendViewModel
import e.a.a.b.a.operations.OperationContext
import io.calvinor.kotlintezos.BcdClient

/**
 * The hand-written component: builds the modules from the app's settings (see ServiceSettings),
 * wires the providers of app/di, app/injection and app/delegation, and fills the @Inject fields of
 * the entry points. Values marked single are made once for the life of the application.
 */
class MagmaComponent(application: MagmaApplication) : AppComponent {

    /**
     * These settings are read once while the component is built, and only plain values reach the
     * module constructors. A later change to them affects only a component built afterwards.
     */
    private val settings: SharedPreferences =
        application.getSharedPreferences(AppPreferences.FILE_NAME, Context.MODE_PRIVATE)

    val contextModule = ContextModule(application)

    val scriptModule = ScriptModule(application)

    /**
     * The mainnet flag has three states: null when the key was never written, otherwise the stored
     * value. An absent key therefore differs from an explicit false. The indexer URL falls back to
     * its default constant.
     */
    val networkModule = NetworkModule(
        settings.getBoolean(ServiceSettings.VERBOSE, false),
        if (settings.contains(ServiceSettings.MAINNET)) settings.getBoolean(ServiceSettings.MAINNET, false) else null,
        settings.getString(ServiceSettings.INDEXTER_URL, null) ?: ServiceSettings.INDEXTER_DEFAULT
    )

    /**
     * The test-client flag defaults to the opposite of the sandbox flag. For example, with no
     * test-client key and sandbox stored as true, it is false. A new cached thread pool and one
     * Tracker are made here, once per component, and each URL falls back to its default constant.
     */
    val appModule = AppModule(
        settings.getBoolean(ServiceSettings.TEST_CLIENT, !settings.getBoolean(ServiceSettings.SANDBOX, false)),
        settings.getBoolean(ServiceSettings.SANDBOX, false),
        settings.getString(ServiceSettings.DRARERA_KEY, null) ?: "",
        MagmaDatabase.getInstance(WeakReference(application)),
        Executors.newCachedThreadPool(),
        settings.getString(ServiceSettings.DRARERA_URL, null) ?: ServiceSettings.DRARERA_DEFAULT,
        Tracker(),
        settings.getString(ServiceSettings.RATES_URL, null) ?: ServiceSettings.RATES_DEFAULT,
        settings.getString(ServiceSettings.BAKERS_URL, null) ?: ServiceSettings.BAKERS_DEFAULT
    )

    // Context
    val contextProvider: Provider<Context> = Provider { contextModule.context }
    /**
     * typed only casts and adds no check and no caching, so a factory returning another type fails
     * where its value is used. This factory receives contextProvider itself, which is why that
     * provider is declared above.
     */
    val contextRefProvider: Provider<WeakReference<Context>> = typed(ContextRefFactory(contextModule, contextProvider))

    // AppModule values
    val sandboxProvider: Provider<Boolean> = typed(DatabaseFactory(appModule))
    val executorProvider: Provider<ExecutorService> = typed(ExecutorFactory(appModule))
    val magmaDatabaseProvider: Provider<MagmaDatabase> = typed(MagmaDatabaseFactory(appModule))
    val supportedTokensProvider: Provider<List<Token>> = typed(ConfigListFactory(appModule))
    val knownAddressesProvider: Provider<List<String>> = typed(ProviderNamesFactory(appModule))
    /**
     * On first get this builds the stream, and the checked cast throws if the factory gives
     * something else. It then subscribes DelegateChangeLogger, so the logger is attached once
     * however many delegate repositories take the stream.
     */
    val delegateStreamProvider: Provider<DelegateStream> = single {
        (ContractCacheFactory(appModule).get() as DelegateStream).also { it.delegateStream.subscribe(DelegateChangeLogger) }
    }
    val drareRaRequestProvider: Provider<DrareRaRequest> = typed(NetworkClientFactory(appModule))

    // Preferences and local stores
    val appPreferencesProvider: Provider<AppPreferences> = typed(PreferencesFactory(contextModule, contextRefProvider))
    /**
     * typed adds no caching, so whether each get returns a new preferences object is up to the
     * factory. Only providers wrapped by single are guaranteed shared.
     */
    val userPreferencesProvider: Provider<UserPreferences> = typed(UserPreferencesFactory(contextModule, contextRefProvider))
    val permissionPreferencesProvider: Provider<PermissionPreferences> = typed(ActivityStoreFactory(contextModule, contextRefProvider))
    val timestampGateProvider: Provider<TimestampGate> = typed(PreferencesHolderFactory(appPreferencesProvider))
    /**
     * One wallet repository is shared by wallet storage, wallet creation, the data cleaner,
     * migration, delegation, exchange and send.
     */
    val walletRepositoryProvider: Provider<WalletRepository> = single(WalletStoreFactory(contextModule, contextRefProvider))
    val walletStorageProvider: Provider<WalletStorage> = typed(UserSessionFactory(walletRepositoryProvider))
    /**
     * single calls the holder instance's get once and keeps the result, so every user of the
     * wallet list and the balance cache sees the same object.
     */
    val walletListProvider: Provider<WalletList> = single(SingletonProviderFactory.Holder.INSTANCE)
    val tokenBalanceCacheProvider: Provider<TokenBalanceCache> = single(HelperProviderFactory.Holder.INSTANCE)
    val drareRaConfigProvider: Provider<DrareRaConfig> = typed(SessionRepositoryFactory(appModule, userPreferencesProvider))
    val pinHasherProvider: Provider<PinHasher> = typed(AppPreferencesFactory(contextModule, contextRefProvider))

    // Analytics
    val analyticsDelegateProvider: Provider<AnalyticsDelegate> =
        single(DatabaseClientFactory(appModule, contextRefProvider, sandboxProvider))
    /**
     * Wraps the one analytics delegate, so activities and view models all report through the same
     * delegate and tracker.
     */
    val analyticsTrackerProvider: Provider<AnalyticsTracker> = single { AnalyticsTracker(analyticsDelegateProvider.get()) }
    /**
     * One error reporter is passed to the migration, balance, delegate, transfer, network check
     * and operation providers.
     */
    val errorReporterProvider: Provider<ErrorReporter> = single(NetworkModuleFactory(analyticsDelegateProvider))

    // Wallet creation and log out
    val localDataCleanerProvider: Provider<LocalDataCleaner> = Provider {
        // A new cleaner is made on each get, but it works on the shared wallet repository, list,
        // cache and database, so any cleaner clears the same stores. It takes appModule's tracker
        // directly, not through a provider.
        LocalDataCleaner(
            permissionPreferencesProvider.get(), appPreferencesProvider.get(), walletRepositoryProvider.get(),
            tokenBalanceCacheProvider.get(), walletListProvider.get(), magmaDatabaseProvider.get(), appModule.analyticsTracker
        )
    }
    /**
     * Always returns the companion constant, which goes to wallet creation.
     */
    val walletVersionProvider: Provider<Int> = Provider { WALLET_VERSION }
    val createWalletUseCaseProvider: Provider<CreateWalletUseCase> =
        typed(AccountSyncFactory(walletRepositoryProvider, localDataCleanerProvider, userPreferencesProvider, walletVersionProvider))
    val createWalletDepsProvider: Provider<CreateWalletDeps> = typed(WalletSessionFactory(walletRepositoryProvider, createWalletUseCaseProvider))

    // HTTP
    val connectionInterceptorProvider: Provider<ConnectionInterceptor> = typed(ConnectionInterceptorFactory(contextRefProvider))
    val errorResponseInterceptorProvider: Provider<ErrorResponseInterceptor> = typed(InterceptorFactory.InstanceHolder.INSTANCE)
    /**
     * One client wrapper with both interceptors is reused by the Tezos client factory, the BCD API
     * client, the protocol, the Dexter map and the network config checker.
     */
    val clientWrapperProvider: Provider<ClientWrapper<OkHttpClient>> =
        single(ErrorHandlingClientFactory(networkModule, connectionInterceptorProvider, errorResponseInterceptorProvider))

    // Tezos network
    val tezosNetworkProvider: Provider<TezosNetwork> = typed(NetworkTypeFactory(networkModule))
    val tezosChainProvider: Provider<TezosChain> = typed(ChainConfigFactory(networkModule))
    /**
     * The client factory is single, so the node client and the Tezos repository below come from
     * the same factory instance.
     */
    val tezosClientFactoryProvider: Provider<TezosClientFactory> =
        single(ProvidersFactory(networkModule, clientWrapperProvider, appPreferencesProvider, sandboxProvider))
    /**
     * One node client serves the Dexter map, migration, the delegate repository and the operation
     * managers.
     */
    val tezosNodeClientProvider: Provider<TezosNodeClient> = single(ClientWrapperFactory(networkModule, tezosClientFactoryProvider))
    val tezosRepositoryProvider: Provider<TezosRepository> = single(TaskExecutorFactory(networkModule, tezosClientFactoryProvider))
    /**
     * The BCD API client and the protocol take the same arguments as the client factory, and each
     * is made once.
     */
    val bcdApiClientProvider: Provider<ApiClient> =
        single(ExecutorServiceFactory(networkModule, clientWrapperProvider, appPreferencesProvider, sandboxProvider))
    val tezosProtocolProvider: Provider<TezosProtocol> =
        single(TezosProtocolFactory(networkModule, clientWrapperProvider, appPreferencesProvider, sandboxProvider))
    /**
     * The Dexter exchange map is built once from the node client, supported tokens, network and
     * client wrapper; dexterBalanceSourceProvider later casts it to LinkedHashMap.
     */
    val dexterExchangesProvider: Provider<Map<String, Any>> = single(
        DexterExchangeMapFactory(networkModule, tezosNodeClientProvider, supportedTokensProvider, tezosNetworkProvider, clientWrapperProvider)
    )
    val contactsLocalSourceProvider: Provider<ContactsLocalSource> =
        typed(ContextReferenceFactory(contextRefProvider, tezosNetworkProvider, analyticsTrackerProvider))

    /**
     * A new MigrationDependencies is made on each get, over the shared reporter, node client and
     * wallet repository.
     */
    val migrationDependenciesProvider: Provider<MigrationDependencies> = Provider {
        MigrationDependencies(errorReporterProvider.get(), tezosNodeClientProvider.get(), walletRepositoryProvider.get())
    }

    // Balances, rates, bakers and DrareRa data (Main screen)
    val remoteDataSourceProvider: Provider<RemoteDataSource> = typed(CacheFactory(appModule))
    val currencyLocalSourceProvider: Provider<CurrencyLocalSource> = typed(DetailViewModelFactory(userPreferencesProvider))
    /**
     * A new currency repository is made per get; its sources come from typed providers that add no
     * caching of their own.
     */
    val currencyRepositoryProvider: Provider<CurrencyRepository> =
        Provider { CurrencyRepository(remoteDataSourceProvider.get(), currencyLocalSourceProvider.get()) }
    /**
     * Each exchange-rate repository gets its timestamp gate from the app preferences provider,
     * through PreferencesHolderFactory.
     */
    val exchangeRateRepositoryProvider: Provider<ExchangeRateRepository> =
        Provider { ExchangeRateRepository(remoteDataSourceProvider.get(), timestampGateProvider.get(), userPreferencesProvider.get()) }
    val drareRaRepositoryProvider: Provider<DrareRaRepository> =
        typed(AccountRepositoryFactory(drareRaRequestProvider, timestampGateProvider, userPreferencesProvider))
    val scriptCalculatorProvider: Provider<ScriptCalculator> = typed(AdapterFactory(scriptModule))
    // One quoter, so the script that ApplicationObserver loads is the one the quotes run in.
    val swapQuoterProvider: Provider<SwapQuoter> = single(ContractServiceFactory(scriptCalculatorProvider))
    @Suppress("UNCHECKED_CAST")
    val dexterBalanceSourceProvider: Provider<DexterBalanceSource> = Provider {
        // The cast checks only that the map object is a LinkedHashMap. Its key and value types are
        // erased, so a wrong entry type fails only when an entry is read. Each source is new but
        // shares the one quoter.
        DexterBalanceSource(errorReporterProvider.get(), dexterExchangesProvider.get() as LinkedHashMap<String, DexterExchange>, swapQuoterProvider.get())
    }
    val balanceRepositoryProvider: Provider<BalanceRepository> = Provider {
        // Built anew on every get, together with its currency repository and Dexter balance
        // source. Two view models therefore hold separate repositories over the same shared
        // clients, caches and preferences.
        BalanceRepository(
            supportedTokensProvider.get(), tezosNetworkProvider.get(), errorReporterProvider.get(), bcdApiClientProvider.get(),
            tokenBalanceCacheProvider.get(), userPreferencesProvider.get(), currencyRepositoryProvider.get(), dexterBalanceSourceProvider.get()
        )
    }
    val bakerRemoteSourceProvider: Provider<BakerRemoteSource> = typed(ReceiptFactory(appModule))
    val bakerLocalSourceProvider: Provider<BakerLocalSource> = typed(ContextBoundFactory(contextProvider))
    /**
     * Every delegate repository receives the single delegate stream, so all of them share the one
     * stream that DelegateChangeLogger watches.
     */
    val delegateRepositoryProvider: Provider<DelegateRepository> = Provider {
        DelegateRepository(
            errorReporterProvider.get(), userPreferencesProvider.get(), timestampGateProvider.get(), tezosNodeClientProvider.get(),
            bakerRemoteSourceProvider.get(), bakerLocalSourceProvider.get(), knownAddressesProvider.get(), appModule.client,
            delegateStreamProvider.get()
        )
    }
    val transferDependenciesProvider: Provider<TransferDependencies> = Provider {
        // The !! makes get throw when the protocol has no indexer client. Each get builds a new
        // TzKtClient over the shared executor.
        TransferDependencies(
            errorReporterProvider.get(), userPreferencesProvider.get(),
            TzKtClient(tezosProtocolProvider.get().indexterClient!!, executorProvider.get()), walletListProvider.get(),
            OperationMapper(TokenTransferRepository(userPreferencesProvider.get(), supportedTokensProvider.get()))
        )
    }
    /**
     * This factory is handed provider fields, so it must stay below the error reporter, wallet,
     * node client, preferences, chain and analytics providers.
     */
    val delegationManagerProvider: Provider<DelegationManager> = typed(
        WalletRepositoryFactory(errorReporterProvider, walletRepositoryProvider, tezosNodeClientProvider, userPreferencesProvider, tezosChainProvider, analyticsTrackerProvider)
    )

    // Network settings check (settings)
    val networkConfigCheckerProvider: Provider<NetworkConfigChecker> = Provider {
        NetworkConfigChecker(
            appPreferencesProvider.get(), userPreferencesProvider.get(), sandboxProvider.get(), clientWrapperProvider.get(),
            errorReporterProvider.get(), tezosNetworkProvider.get()
        )
    }

    val migrationServiceProvider: Provider<MigrationService> = Provider {
        MigrationService(
            errorReporterProvider.get(), walletRepositoryProvider.get(), tezosNodeClientProvider.get(), userPreferencesProvider.get(),
            supportedTokensProvider.get(), tezosRepositoryProvider.get()
        )
    }

    // App-wide buses
    val lifecycleSignalProvider: Provider<LifecycleSignal> = single { LifecycleSignal() }
    /**
     * One bus is set on every activity in injectActivity.
     */
    val activityResultBusProvider: Provider<ActivityResultBus> = single { ActivityResultBus() }

    // The Dexter script, loaded while the app is in the foreground (ApplicationObserver)
    val applicationObserverProvider: Provider<ApplicationObserver> = single {
        // Made once, at injectApplication. It holds the same lifecycle signal that injectActivity
        // gives every activity, and the same quoter the exchange view models use.
        ApplicationObserver(lifecycleSignalProvider.get(), swapQuoterProvider.get(), analyticsDelegateProvider.get())
    }

    // Exchange: swaps through the Dexter pools
    val exchangeOperationsUseCaseProvider: Provider<ExchangeOperationsUseCase> = typed(
        ProfileViewModelFactory(errorReporterProvider, userPreferencesProvider, walletRepositoryProvider,
            tezosNodeClientProvider, analyticsTrackerProvider, swapQuoterProvider)
    )

    // Send and the wait for inclusion
    val operationsManagerProvider: Provider<OperationsManager> = typed(
        TransactionRepositoryFactory(errorReporterProvider, walletRepositoryProvider, tezosNodeClientProvider, userPreferencesProvider,
            supportedTokensProvider, analyticsTrackerProvider)
    )
    val operationContextProvider: Provider<OperationContext> = Provider {
        // Needs an indexer client, asserted with !!, and the BCD API client. Each get builds new
        // TzKt and BCD clients for the DelegationViewModel being created.
        OperationContext(
            errorReporterProvider.get(), TzKtClient(tezosProtocolProvider.get().indexterClient!!, executorProvider.get()),
            BcdClient(bcdApiClientProvider.get().client, executorProvider.get())
        )
    }

    // View models, by class
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        AppPreferencesStore::class.java to Provider { AppPreferencesStore(appPreferencesProvider.get()) },
        PassphraseViewModel::class.java to Provider { PassphraseViewModel(createWalletUseCaseProvider.get(), analyticsTrackerProvider.get()) },
        AuthStateResolver::class.java to Provider { AuthStateResolver(userPreferencesProvider.get(), appPreferencesProvider.get()) },
        AttributionsViewModel::class.java to Provider { AttributionsViewModel() },
        BiometricViewModel::class.java to Provider { BiometricViewModel(appPreferencesProvider.get()) },
        MigrationPreferencesViewModel::class.java to Provider { MigrationPreferencesViewModel(userPreferencesProvider.get()) },
        MigrationStatusViewModel::class.java to Provider { MigrationStatusViewModel(userPreferencesProvider.get()) },
        MigrationViewModel::class.java to Provider {
            // Migration uses the same wallet creation path as the onboarding models, plus
            // migration dependencies made just for this view model.
            MigrationViewModel(createWalletUseCaseProvider.get(), migrationDependenciesProvider.get(), userPreferencesProvider.get(), analyticsTrackerProvider.get())
        },
        PinVerifier::class.java to Provider { PinVerifier(pinHasherProvider.get(), appPreferencesProvider.get()) },
        PinCreateViewModel::class.java to Provider { PinCreateViewModel(pinHasherProvider.get()) },
        OnboardingViewModel::class.java to Provider { OnboardingViewModel(walletStorageProvider.get(), createWalletUseCaseProvider.get()) },
        RecoveryViewModel::class.java to Provider { RecoveryViewModel(createWalletUseCaseProvider.get(), analyticsTrackerProvider.get()) },
        MigrateFundsViewModel::class.java to Provider { MigrateFundsViewModel(balanceRepositoryProvider.get(), migrationServiceProvider.get()) },
        ImportViewModel::class.java to Provider {
            ImportViewModel(createWalletDepsProvider.get(), balanceRepositoryProvider.get(), localDataCleanerProvider.get())
        },
        PriceImpactPreferences::class.java to Provider { PriceImpactPreferences(appPreferencesProvider.get()) },
        ExchangeFlowViewModel::class.java to Provider {
            // This is the single quoter that ApplicationObserver loads the script into, and
            // exchangeOperationsUseCaseProvider's factory holds the same one.
            ExchangeFlowViewModel(exchangeOperationsUseCaseProvider.get(), swapQuoterProvider.get(), balanceRepositoryProvider.get())
        },
        ReceiveViewModel::class.java to Provider { ReceiveViewModel(userPreferencesProvider.get()) },
        TransferCheckViewModel::class.java to Provider { TransferCheckViewModel() },
        UserAddressStore::class.java to Provider { UserAddressStore(userPreferencesProvider.get()) },
        WarningViewModel::class.java to Provider { WarningViewModel() },
        ContactsViewModel::class.java to Provider { ContactsViewModel(PhoneBookContacts(contactsLocalSourceProvider.get()), tezosNetworkProvider.get()) },
        AddContactViewModel::class.java to Provider {
            // A ContactFilter is built per view model over the network and the contacts local
            // source.
            AddContactViewModel(ContactFilter(tezosNetworkProvider.get(), contactsLocalSourceProvider.get()), analyticsTrackerProvider.get())
        },
        CurrencyViewModel::class.java to Provider { CurrencyViewModel(exchangeRateRepositoryProvider.get(), currencyRepositoryProvider.get()) },
        NetworkConfigViewModel::class.java to Provider { NetworkConfigViewModel(networkConfigCheckerProvider.get()) },
        ContactDetailViewModel::class.java to Provider {
            ContactDetailViewModel(ContactFilter(tezosNetworkProvider.get(), contactsLocalSourceProvider.get()), balanceRepositoryProvider.get())
        },
        MarketSyncViewModel::class.java to Provider {
            MarketSyncViewModel(delegateRepositoryProvider.get(), exchangeRateRepositoryProvider.get(), drareRaRepositoryProvider.get())
        },
        BuyViewModel::class.java to Provider { BuyViewModel(drareRaConfigProvider.get(), drareRaRepositoryProvider.get(), analyticsTrackerProvider.get()) },
        PortfolioViewModel::class.java to Provider { PortfolioViewModel(balanceRepositoryProvider.get(), ErrorMessageResolver(contextProvider.get())) },
        OperationsViewModel::class.java to Provider {
            OperationsViewModel(transferDependenciesProvider.get(), PhoneBookContacts(contactsLocalSourceProvider.get()), delegateRepositoryProvider.get())
        },
        ExchangeViewModel::class.java to Provider {
            ExchangeViewModel(balanceRepositoryProvider.get(), supportedTokensProvider.get(), appPreferencesProvider.get(), swapQuoterProvider.get())
        },
        SettingsViewModel::class.java to Provider {
            // Settings gets a data cleaner, so a clean started there clears the same shared stores
            // as any other cleaner.
            SettingsViewModel(
                delegateRepositoryProvider.get(), appPreferencesProvider.get(), userPreferencesProvider.get(), localDataCleanerProvider.get(),
                analyticsTrackerProvider.get(), currencyRepositoryProvider.get()
            )
        },
        DelegateSelectionViewModel::class.java to Provider {
            // The delegation manager supplies the wallet source, protocol fees and delegate calls
            // that selectBaker and hasEnoughForDelegation use.
            DelegateSelectionViewModel(delegationManagerProvider.get(), delegateRepositoryProvider.get(), userPreferencesProvider.get())
        },
        DelegateViewModel::class.java to Provider { DelegateViewModel(delegateRepositoryProvider.get()) },
        WalletViewModel::class.java to Provider { WalletViewModel(userPreferencesProvider.get()) },
        SendAmountViewModel::class.java to Provider { SendAmountViewModel(balanceRepositoryProvider.get()) },
        SendViewModel::class.java to Provider { SendViewModel(balanceRepositoryProvider.get(), userPreferencesProvider.get(), operationsManagerProvider.get()) },
        DelegationViewModel::class.java to Provider { DelegationViewModel(operationContextProvider.get()) }
    )

    /**
     * One factory over the whole map, shared by every fragment, sheet and activity. A view model
     * class missing from the map cannot be built from it.
     */
    val viewModelFactoryProvider: Provider<ViewModelFactory> = single { ViewModelFactory(viewModels) }

    override fun injectDialog(dialog: DialogFragment) {
        // Dialogs have no injected fields.
    }

    /**
     * The fragment, bottom sheet and view-model fragment injectors all hand out this same factory
     * instance.
     */
    override fun injectViewModel(fragment: BaseFragment) {
        fragment.viewModelFactory = viewModelFactoryProvider.get()
    }

    override fun injectScreen(dialog: BaseBottomSheetDialogFragment) {
        dialog.viewModelFactory = viewModelFactoryProvider.get()
    }

    override fun injectApplication(application: MagmaApplication) {
        // The first get builds the observer here, and with it the quoter, lifecycle signal and
        // analytics delegate if they do not exist yet.
        application.applicationObserver = applicationObserverProvider.get()
    }

    override fun injectLaunchActivity(activity: LaunchActivity) {
        // A new resolver is made on each call, directly rather than through viewModelFactory.
        activity.viewModel = AuthStateResolver(userPreferencesProvider.get(), appPreferencesProvider.get())
    }

    /**
     * Every activity receives the same bus, factory, tracker and lifecycle signal, all single, so
     * state kept in them is shared across activities.
     */
    override fun injectActivity(activity: BaseActivity) {
        activity.activityResult = activityResultBusProvider.get()
        activity.viewModelFactory = viewModelFactoryProvider.get()
        activity.analyticsUseCase = analyticsTrackerProvider.get()
        activity.appBackgroundDelegate = lifecycleSignalProvider.get()
    }

    override fun injectFragment(fragment: ViewModelFragment) {
        fragment.viewModelFactory = viewModelFactoryProvider.get()
    }

    companion object {
        /**
         * The wallet version this app creates wallets with ("user.wallet.version_created").
         */
        const val WALLET_VERSION = 120

        /**
         * No check happens here. Because generic types are erased, a mismatch appears as a
         * ClassCastException only where the value is first used as T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> typed(provider: Provider<*>): Provider<T> = provider as Provider<T>

        /**
         * Creates the value on first use and hands the same one out afterwards.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> single(provider: Provider<*>): Provider<T> {
            // Kotlin's default lazy is synchronized, so concurrent first calls run provider.get
            // once. Each call of single owns its own lazy, so wrapping the same factory twice
            // gives two instances.
            val value by lazy { provider.get() as T }
            return Provider { value }
        }
    }
}
