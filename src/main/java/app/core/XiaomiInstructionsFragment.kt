package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telteno.ms.hawaiian_telcom2.R

/**
 * The Xiaomi instructions (generic and family rules in the launch flow, Finder when the Finder is
 * turned on): "learn more" opens the knowledge-base link from the remote settings; "continue"
 * marks these instructions shown, then advances the launch flow (the Finder's goes back).
 */
internal class XiaomiInstructionsFragment : BaseScreenFragment() {
    val viewModel: XiaomiInstructionsViewModel by viewModel()

    private val kind get() = XiaomiInstructionsViewModel.InstructionKind.values()[requireArguments().getInt(KIND_KEY)]

    override fun getScreenName(): String = "xiaomi_instructions_view"

    override fun getConfig(): JSONObject = viewModel.instructionsJson(kind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_device_instructions, container, false)
        // observed so that it follows the remote settings' link (a MediatorLiveData follows its source only while observed)
        viewModel.urlLiveData.observe(viewLifecycleOwner) {}
        view.findViewById<View>(R.id.instructions_open_button).setOnClickListener {
            viewModel.urlLiveData.value?.let { viewModel.openLinkUseCase.execute(it) }
        }
        view.findViewById<View>(R.id.instructions_continue_button).setOnClickListener {
            if (kind == XiaomiInstructionsViewModel.InstructionKind.GENERIC) viewModel.setXiaomiGenericInstructionsShownUseCase.execute(true)
            else viewModel.setXiaomiFamilyRulesOrFinderInstructionsShownUseCase.execute(true)
            if (kind == XiaomiInstructionsViewModel.InstructionKind.FINDER) viewModel.navigateManuallyUseCase.navigate(NavigationParams(ScreenView.ACTION_BACK))
            else viewModel.advanceToNextLaunchTargetUseCase.execute(true)
        }
        return view
    }

    companion object {
        /** The InstructionKind ordinal (ScreenDestinations sets it per target). */
        const val KIND_KEY = "xiaomi_instructions_type"
    }
}
