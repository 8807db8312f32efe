// Stand-in for androidx.exifinterface.media.ExifInterface (renamed): the framework's ExifInterface under the name the code uses.
package com.gardavio.mypolice;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class ExifReader extends ExifInterface {
    public ExifReader(InputStream stream) throws IOException {
        super(stream);
    }

    public ExifReader(String path) throws IOException {
        super(path);
    }
}
