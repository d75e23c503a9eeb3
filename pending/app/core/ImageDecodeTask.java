package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.telteno.ucf.interfaces.frea.FreaGroupData;
import java.io.IOException;
import java.util.concurrent.Callable;
import kotlin.Unit;

// image decode callable copy (was SubscriptionChecker.ImageDecodeTask)
public final class ImageDecodeTask implements Callable<Bitmap> {
    private ImageSource.Source source;

    private ImageDecodeTask() {
    }

    public ImageDecodeTask(ImageSource.Source source) {
        this.source = source;
    }

    @Override
    public final Bitmap call() throws IOException {
        ImageSource.Source source = this.source;
        byte[] bArr = source.readBytes();
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
        if (decodeByteArray != null) {
            return decodeByteArray;
        }
        throw new IOException(new StringBuilder(String.valueOf(source.name).length() + 24).append("Failed to decode image: ").append(source.name).toString());
    }
}
