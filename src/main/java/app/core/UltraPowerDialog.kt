package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.telteno.ms.hawaiian_telcom2.R

/**
 * The Huawei ultra power saving instructions of the launch flow, one button each: the introduction
 * opens the battery settings and marks the introduction shown (and when); the follow-up marks
 * the follow-up shown. Both then advance the launch flow and close.
 */
internal class UltraPowerDialog : BaseScreenFragment() {
    val viewModel: HuaweiInstructionsProvider by viewModel()

    private val type get() = HuaweiInstructionsProvider.NoOpRunnable.InstructionType.values()[requireArguments().getInt(TYPE_KEY)]

    override fun getScreenName(): String = "huawei_instructions_view"

    override fun getConfig(): JSONObject = viewModel.buildInstructionsJson(type)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_device_instructions, container, false)
        isCancelable = false
        view.findViewById<View>(R.id.instructions_open_button).visibility = View.GONE
        val button = view.findViewById<Button>(R.id.instructions_continue_button)
        val introduction = type == HuaweiInstructionsProvider.NoOpRunnable.InstructionType.ULTRA_POWER_INTRODUCTION
        if (introduction) button.setText(R.string.action_open_battery_settings)
        button.setOnClickListener {
            if (introduction) {
                viewModel.launchHuaweiBatterySettingsUseCase.execute(kotlin.Unit)
                viewModel.setHuaweiUltraPowerIntroductionShownUseCase.execute(true)
                viewModel.setTimeForHuaweiIntroductionShownUseCase.execute(true)
            } else {
                viewModel.setHuaweiUltraPowerFollowUpShownUseCase.execute(true)
            }
            viewModel.advanceToNextLaunchTargetUseCase.execute(true)
            dismiss()
        }
        return view
    }

    companion object {
        /** The InstructionType ordinal (ScreenDestinations sets it per target). */
        const val TYPE_KEY = "huawei_instructions_type"
    }
}
