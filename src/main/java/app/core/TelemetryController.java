package app.core;

import android.content.Context;

import java.util.Date;

/**
 * Точка входа сбора телеметрии приложения.
 * Принимает на вход данные о проверках и отдаёт телеметрические отчёты.
 *
 * Функционирование:
 * 1) отчёт получает от телеметрического контроллера новые данные через {@link TelemetryController#addScan(ScanContext)};
 * 2) текущий отчёт забирается вызовом {@link TelemetryController#takeReport()}, после чего контроллеру
 * передаётся вызов метода {@link TelemetryController#release(boolean)}.
 *
 *     Если телеметрия выключена, методы контроллера ничего не делают.
 */
public class TelemetryController implements UltralightSettings.SettingListener {
    public boolean enabled;
    public TelemetryReport report;
    private static TelemetryController instance;
    public boolean taken = false;

    private TelemetryController(Context context) {
        UltralightSettings settings = UltralightSettings.getInstance();
        settings.registerListener("ULSETT_a5", this);
        enabled = settings.getBoolean("ULSETT_a5");
        // Runs once per process because of the singleton, so any ultralight_telemetry.dat left by
        // an earlier run is removed before the first report exists.
        context.deleteFile("ultralight_telemetry.dat");
        // report is non-null exactly when enabled is true, and every method checks enabled before
        // touching report.
        this.report = enabled ? TelemetryReport.load() : null;
    }

    public static TelemetryController getInstance(Context context) {
        synchronized (TelemetryController.class) {
            if (instance == null) instance = new TelemetryController(context);
            return instance;
        }
    }

    /**
     * Отклик на изменение настройки включения телеметрии.
     */
    @Override
    public final void onSettingChanged(String settingName, Object newValue) {
        if ("ULSETT_a5".equals(settingName)) {
            boolean enabled = (boolean) newValue;
            // enabled and report change under the same lock as addScan, takeReport and release, so
            // those methods never see enabled true with a null report.
            synchronized (this) {
                if (!enabled) {
                    this.report = null;
                    // Turning telemetry off also resets ULSETT_z28 to an empty string.
                    UltralightSettings.getInstance().putString("ULSETT_z28", "");
                } else this.report = TelemetryReport.load();
                this.enabled = enabled;
            }
        }
    }

    /**
     * Добавление новых данных об очередном распознавании в отчёт
     */
    public final void addScan(ScanContext ctx) {
        synchronized (this) {
            if (!this.enabled) return;
            this.report.record(ctx);
            // While a report is taken, sending is held back; release sends the accumulated data
            // instead.
            if (!taken) this.report.save();
        }
    }

    /**
     * Возвращает текущий отчёт и начинает новый с тем же идентификатором.
     * Возвращает null, если телеметрия выключена или отчёт уже взят и не освобождён.
     */
    public final TelemetryReport takeReport() {
        synchronized (this) {
            if (taken) return null;
            TelemetryReport report = null;
            if (this.enabled) {
                taken = true;
                report = this.report;
                report.date = new Date();
                // The replacement keeps the taken report's id and timestamp, and scans added
                // before release go into it.
                this.report = new TelemetryReport(report.uuid, report.date);
            }
            return report;
        }
    }

    /**
     * Освобождает отчёт, взятый через {@link TelemetryController#takeReport()}.
     * @param success если false, в текущий отчёт объединяется новый отчёт
     */
    public final void release(boolean success) {
        synchronized (this) {
            if (!taken) return;
            // taken is cleared even if telemetry was turned off meanwhile, so a later takeReport
            // is not blocked.
            taken = false;
            if (!this.enabled) return;
            // When the taken report was not delivered, the current report is merged with a freshly
            // created one before sending.
            if (!success) this.report.merge(TelemetryReport.load());
            this.report.save();
        }
    }
}
