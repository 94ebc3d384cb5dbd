/*
 * A single operation taking ReportData and a second parameter typed over Unit, returning a plain
 * Object.
 */
package app.media2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import vz.d_2;

import app.report.ReportData;

public interface MediaProcessor {
    Object process(@NotNull ReportData reportData, @NotNull d_2<? super Unit> continuation2);
}
