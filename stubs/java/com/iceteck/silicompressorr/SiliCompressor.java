// Stand-in for SiliCompressor 2.x (Tourbillon, not served here): no transcoding here; compressVideo copies the video
// into the destination directory and returns the copy's path.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SiliCompressor {

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws IOException {
        File copy = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        Files.copy(new File(videoFilePath).toPath(), copy.toPath());
        return copy.getPath();
    }
}
