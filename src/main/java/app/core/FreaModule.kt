package app.core

import com.telteno.ms.hawaiian_telcom2.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin definitions of the family (FREA) GraphQL service: its connection data (server URL from the
 * resources, the CCR session's bearer token, the user agent) and the group controller.
 */
val freaModule = module {
    single { ApiHelper(androidContext().getString(R.string.FREA_URL), get(), get()) }
    single<FreaGroupController> { FreaManager(androidContext(), get(), get()) }
}
