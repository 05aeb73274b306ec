/*
 * Renders a 1920×1080 PNG that compares several models' hourly values of one parameter at one
 * place, then offers it through the Android share sheet. invoke paints a single Bitmap in order:
 * header and title, a legend row for comparison.getModels() with each model's value at
 * selectedHour, a Y grid from maxValue down to minValue, day dividers from hours, one polyline per
 * model and a cursor at selectedHour. Dividers, curves and cursor share one X mapping, index
 * divided by hours.size() − 1, so they line up. The image is then saved to the cache directory and
 * shared through FileProvider.
 */
package app.weather.ui;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ixnenor.shared.ComparisonData;
import com.ixnenor.shared.WeatherFormattingKt;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ChartShareAction implements Function0 {
    public final Context context;
    public final String placeName;
    public final ComparisonModel info;
    public final ComparisonData comparison;
    /**
     * Keyed by model id; each value is a Map from hour key to Double, using the same strings as
     * hours and selectedHour. A missing map, a missing entry or a non-finite value leaves that
     * point out.
     */
    public final Map valuesByModel;
    public final List hours;
    /**
     * Together with maxValue it sets the vertical scale: maxValue maps to chartTop and minValue to
     * chartBottom. Values outside this range are drawn past the box, because nothing clips them.
     */
    public final double minValue;
    public final double maxValue;
    public final String selectedHour;



    public ChartShareAction(Context context, String placeName, ComparisonModel info, ComparisonData comparison, Map valuesByModel, List hours, double minValue, double maxValue, String selectedHour) {
        this.context = context;
        this.placeName = placeName;
        this.info = info;
        this.comparison = comparison;
        this.valuesByModel = valuesByModel;
        this.hours = hours;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.selectedHour = selectedHour;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // The layout repeats 1920 and 1080 as literals in chartRight, chartBottom, footerY and the
        // domain tag, so changing the size means changing those too.
        int imageWidth = 1920;
        int imageHeight = 1080;
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 1. Dark background
        canvas.drawColor(Color.parseColor("#070C16"));

        // 2. Draw Header Title & Subtitle
        Paint titlePaint = new Paint(1);
        // Paint(1) enables anti-aliasing. This one Paint is reused for all header and title text,
        // so each block resets size, color and typeface; otherwise the previous block's settings
        // carry over.
        titlePaint.setColor(Color.parseColor("#38BDF8"));
        canvas.drawCircle(60f, 65f, 12f, titlePaint);

        titlePaint.setColor(-1);
        titlePaint.setTextSize(34f);
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText("Weather", 88f, 75f, titlePaint);
        // Measured with the bold 34px settings just used, so the next word starts exactly where
        // this one ends.
        float w = titlePaint.measureText("Weather");

        titlePaint.setColor(Color.parseColor("#38BDF8"));
        canvas.drawText("Nox", 88f + w, 75f, titlePaint);
        float w2 = titlePaint.measureText("Nox");

        titlePaint.setColor(Color.parseColor("#94A3B8"));
        titlePaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(" · Meteorolojik Konsensüs", 88f + w + w2, 75f, titlePaint);

        // domain tag
        titlePaint.setTextSize(20f);
        titlePaint.setColor(Color.parseColor("#94A3B8"));
        titlePaint.setTypeface(Typeface.DEFAULT);
        canvas.drawText("charts.example", 1920f - 240f, 75f, titlePaint);

        // 3. Draw Premium Title block
        titlePaint.setTextSize(42f);
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        titlePaint.setColor(-1);
        String titleStr = "" + this.placeName + " · " + this.info.label + " (" + this.info.unit + ")";
        canvas.drawText(titleStr, 60f, 140f, titlePaint);

        titlePaint.setTextSize(22f);
        titlePaint.setColor(Color.parseColor("#38BDF8"));
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Formatted in the Turkish locale at render time, so the image shows when it was shared,
        // not when the data was produced.
        String currentDate = new SimpleDateFormat("d MMMM yyyy HH:mm", Locale.forLanguageTag("tr-TR")).format(new Date());
        canvas.drawText("" + this.hours.size() + " Saatlik Ufuk · " + currentDate, 60f, 175f, titlePaint);

        // 4. Draw Models Legends List row
        float legendX = 60f;
        float legendY = 205f;
        // Entries run on one row that never wraps. Each entry moves legendX by its text width plus
        // 40, so a 180px entry puts the next dot 220px further right, and many models can run past
        // the image edge.
        Iterator<String> modelsItr = this.comparison.getModels().iterator();
        while (true) {
            if (!modelsItr.hasNext()) break;
            String modelId = modelsItr.next();
            // The color depends only on the model id, so a model's legend dot and its curve always
            // match. Each d0.r_2 result is multiplied by 255 and truncated, so 0.5 gives 127.
            long colorArgb = ModelIdHasher.modelId(modelId);
            int androidColor = Color.argb(255, (int)(d0.r_2.i(colorArgb) * 255f), (int)(d0.r_2.h(colorArgb) * 255f), (int)(d0.r_2.f(colorArgb) * 255f));

            Paint legendDotPaint = new Paint(1);
            legendDotPaint.setColor(androidColor);
            canvas.drawRoundRect(legendX, legendY - 6f, legendX + 16f, legendY + 10f, 8f, 8f, legendDotPaint);

            Paint legendTextPaint = new Paint(1);
            legendTextPaint.setColor(-1);
            legendTextPaint.setTextSize(20f);
            legendTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

            String modelName = ModelIdHasher.displayName(modelId);
            Map modelValues = (Map) this.valuesByModel.get(modelId);
            Double valueAtHour = modelValues != null ? (Double) modelValues.get(this.selectedHour) : null;
            // Math.abs(v) <= Double.MAX_VALUE is false for NaN and for both infinities, so only
            // finite values are appended; otherwise the model name stands alone. The unit follows
            // the number with no space.
            if (valueAtHour != null && Math.abs(valueAtHour.doubleValue()) <= Double.MAX_VALUE) {
                String valStr = WeatherFormattingKt.weatherNumber(valueAtHour, 1);
                modelName = modelName + ": " + valStr + this.info.unit;
            }
            canvas.drawText(modelName, legendX + 26f, legendY + 8f, legendTextPaint);

            float nameWidth = legendTextPaint.measureText(modelName);
            legendX += nameWidth + 40f;
        }

        // 5. Draw Chart area background
        float chartLeft = 110f;
        float chartRight = 1920f - 60f;
        float chartTop = 260f;
        float chartBottom = 1080f - 110f;
        float chartWidth = chartRight - chartLeft;
        float chartHeight = chartBottom - chartTop;

        // Rounded chart bounding box
        Paint chartBgPaint = new Paint(1);
        chartBgPaint.setColor(Color.parseColor("#0D1626"));
        canvas.drawRoundRect(chartLeft, chartTop, chartRight, chartBottom, 16f, 16f, chartBgPaint);

        // 6. Draw Y-Axis Grids & Labels
        Paint gridPaint = new Paint(1);
        gridPaint.setColor(Color.parseColor("#1E293B"));
        gridPaint.setStrokeWidth(1.5f);

        Paint gridLabelPaint = new Paint(1);
        gridLabelPaint.setColor(Color.parseColor("#94A3B8"));
        gridLabelPaint.setTextSize(18f);
        gridLabelPaint.setTypeface(Typeface.DEFAULT);

        for (int i = 0; i <= 5; i++) {
            float yPos = chartTop + (chartHeight / 5 * i);
            canvas.drawLine(chartLeft, yPos, chartRight, yPos, gridPaint);

            double rangeVal = this.maxValue - this.minValue;
            double targetVal = this.maxValue - (rangeVal / 5 * i);
            String labelStr = WeatherFormattingKt.weatherNumber(Double.valueOf(targetVal), 1);
            canvas.drawText(labelStr, chartLeft - 72f, yPos + 6f, gridLabelPaint);
        }

        // 7. Draw Day dividers & Axis Labels
        Paint dayDividerPaint = new Paint(1);
        dayDividerPaint.setColor(Color.parseColor("#38BDF8"));
        // Alpha is set after the color because setColor also replaces alpha.
        dayDividerPaint.setAlpha(70);
        dayDividerPaint.setStrokeWidth(2.0f);

        Paint dayLabelPaint = new Paint(1);
        dayLabelPaint.setColor(Color.parseColor("#E2E8F0"));
        dayLabelPaint.setTextSize(18f);
        dayLabelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEE d MMM", Locale.forLanguageTag("tr-TR"));

        int index = 0;
        for (Object indexedValue : this.hours) {
            List listElement = this.hours;
            // With 49 hours, index 24 gives ratio 24/48 = 0.5 and xCoord 110 + 0.5 × 1750 = 985;
            // the last index lands on chartRight.
            float ratio = (float) index / (listElement.size() - (float) 1);
            float xCoord = chartLeft + (ratio * chartWidth);
            String hour = (String) indexedValue;
            // Index 0 always gets a divider, so the first day is labelled even when the list does
            // not start at "00:00".
            if (O3.q_2.J(hour, "00:00") || index == 0) {
                canvas.drawLine(xCoord, chartTop, xCoord, chartBottom, dayDividerPaint);

                String dateLabel;
                // LocalDateTime.parse needs an ISO local date-time. Any Throwable falls back to
                // O3.i_2.r0(hour, 'T'), so an unusual key still gets a label instead of stopping
                // the render.
                try {
                    String prefix = O3.i_2.s0(19, hour);
                    LocalDateTime ldt = LocalDateTime.parse(prefix);
                    dateLabel = ldt.format(dtf);
                } catch (Throwable th) {
                    dateLabel = O3.i_2.r0(hour, 'T');
                }
                canvas.drawText(dateLabel, xCoord + 6f, chartBottom + 30f, dayLabelPaint);
            }
            index++;
        }

        // 8. Draw Series curves!
        Paint linePaint = new Paint(1);
        linePaint.setStrokeWidth(5f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        for (String modelId : this.comparison.getModels()) {
            long colorArgb = ModelIdHasher.modelId(modelId);
            int androidColor = Color.argb(255, (int)(d0.r_2.i(colorArgb) * 255f), (int)(d0.r_2.h(colorArgb) * 255f), (int)(d0.r_2.f(colorArgb) * 255f));
            linePaint.setColor(androidColor);

            android.graphics.Path path = new android.graphics.Path();
            // drawing records whether the previous hour was plotted. A missing or non-finite value
            // clears it, so the next good value opens a new subpath with moveTo: values at hours
            // 0, 1 and 3 draw a segment from 0 to 1, then a gap, then restart at 3.
            boolean drawing = false;

            Map modelValues = (Map) this.valuesByModel.get(modelId);
            if (modelValues == null) {
                modelValues = t3.t_2.d;
            }

            int pointIndex = 0;
            for (Object indexedValue : this.hours) {
                String hourKey = (String) indexedValue;
                Double val = (Double) modelValues.get(hourKey);
                if (val != null && Math.abs(val.doubleValue()) <= Double.MAX_VALUE) {
                    float ratio = (float) pointIndex / (this.hours.size() - (float) 1);
                    float x = chartLeft + (ratio * chartWidth);
                    // With minValue 0 and maxValue 20, a value of 5 gives yRatio 0.25 and y = 970
                    // − 177.5 = 792.5; higher values sit higher on screen.
                    double yRatio = (val.doubleValue() - this.minValue) / (this.maxValue - this.minValue);
                    float y = chartBottom - (float) (yRatio * chartHeight);

                    if (!drawing) {
                        path.moveTo(x, y);
                        drawing = true;
                    } else {
                        path.lineTo(x, y);
                    }
                } else {
                    drawing = false;
                }
                pointIndex++;
            }
            canvas.drawPath(path, linePaint);
        }

        // 9. Draw Active selected hour axis indicator line!
        int selIdx = this.hours.indexOf(this.selectedHour);
        if (selIdx < 0) selIdx = 0;
        float selRatio = (float) selIdx / (this.hours.size() - (float) 1);
        float selX = chartLeft + (selRatio * chartWidth);
        Paint cursorPaint = new Paint(1);
        cursorPaint.setColor(Color.parseColor("#38BDF8"));
        cursorPaint.setStrokeWidth(2.5f);
        canvas.drawLine(selX, chartTop, selX, chartBottom, cursorPaint);

        // 10. Draw footer brand signatures
        Paint signaturePaint = new Paint(1);
        signaturePaint.setColor(Color.parseColor("#94A3B8"));
        signaturePaint.setTextSize(18f);
        signaturePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        Paint brandWeatherPaint = new Paint(signaturePaint);
        brandWeatherPaint.setColor(Color.parseColor("#38BDF8"));

        Paint signatureDescPaint = new Paint(1);
        signatureDescPaint.setColor(Color.parseColor("#64748B"));
        signatureDescPaint.setTextSize(18f);
        signatureDescPaint.setTypeface(Typeface.DEFAULT);

        float footerY = 1080f - 35f;
        canvas.drawText("Weather", 60f, footerY, signaturePaint);
        float footerW1 = signaturePaint.measureText("Weather");
        canvas.drawText("Nox", 60f + footerW1, footerY, brandWeatherPaint);
        float footerW2 = brandWeatherPaint.measureText("Nox");
        canvas.drawText(" · Yüksek Çözünürlüklü Konsensüs (ECMWF, ICON, ARPEGE, GFS)", 60f + footerW1 + footerW2, footerY, signatureDescPaint);

        // Save and Share
        try {
            File cacheDir = context.getCacheDir();
            File sharedChartsDir = new File(cacheDir, "shared_charts");
            sharedChartsDir.mkdirs();
            File file = new File(sharedChartsDir, "ixnenor_" + this.info.parameter + "_" + System.currentTimeMillis() + ".png");
            // The stream is closed before the URI is handed out, so the receiver reads a complete
            // file; PNG ignores the quality value of 100.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            // The authority must match a FileProvider declared as packageName + ".fileprovider"
            // that covers this cache folder; otherwise getUriForFile throws into the catch below.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/png");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.putExtra("android.intent.extra.SUBJECT", "IxneNor " + this.placeName + " " + this.info.label + " Grafiği");
            shareIntent.putExtra("android.intent.extra.TEXT", "" + this.placeName + " · " + this.info.label + " (" + this.info.unit + ") - Çoklu Model Tahmin Grafiği\nhttps://charts.example");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app open the URI.
            shareIntent.addFlags(1);

            Intent chooser = Intent.createChooser(shareIntent, "Karşılaştırma Grafiğini Paylaş");
            context.startActivity(chooser);
        } catch (Throwable th3) {
            R1.H_2.j(th3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
