// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), which no registry serves:
// reads the channel that Walle writes into the APK signing block (id 0x71777777, a JSON object
// with "channel"), or gives the default where there is none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // End of central directory: its last 22 bytes when the APK carries no comment.
            ByteBuffer eocd = read(apk, apk.length() - 22, 22);
            // An APK with a zip comment ends here with the default, unlike Walle, which searches
            // back for the record.
            if (eocd.getInt(0) != 0x06054b50) {
                return defaultChannel;
            }
            long centralDir = eocd.getInt(16) & 0xffffffffL;
            ByteBuffer footer = read(apk, centralDir - 24, 24);
            if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) {
                return defaultChannel;
            }
            long blockSize = footer.getLong(0);
            ByteBuffer pairs = read(apk, centralDir - blockSize, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) length - 4];
                    pairs.get(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", defaultChannel);
                }
                pairs.position(pairs.position() + (int) length - 4);
            }
        } catch (Exception e) {
            // no readable APK (as under a test host): the default stands
        }
        return defaultChannel;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws java.io.IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
