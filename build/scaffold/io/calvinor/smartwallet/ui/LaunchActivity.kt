package io.calvinor.smartwallet.ui

// Development scaffold only (build/scaffold): lets the rest compile while the real LaunchActivity is
// excluded. Deleted once LaunchActivity compiles.
class LaunchActivity : androidx.appcompat.app.AppCompatActivity() {
    lateinit var viewModel: app.auth.AuthStateResolver
}
