/*
 * Exercises three helpers directly: LineReader splitting UTF-8 bytes into lines, ViewModelHolder
 * building a view model from its class, and FlashMetadataListener.readFlashData turning a capture
 * state into EXIF flash attributes. Each test builds its input in memory and checks the returned
 * value, with the Robolectric runner supplying the Android classes.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.io.Charsets;
import app.io.LineReader;
import app.ui.FlashMetadataListener;
import app.viewmodel.DefaultViewModel;
import app.viewmodel.ViewModelHolder;
import capture.CaptureMetadata;
import exif.ExifData;
import states.StateOrdinals;

/** The public helpers, called as their callers call them. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void lineReaderDropsCarriageReturnsAndFailsAfterClose() throws IOException {
        // The mix of CRLF and bare LF endings checks that both forms end a line and that no
        // carriage return reaches the returned text.
        byte[] bytes = "first\r\nsecond\nthird\r\n".getBytes(StandardCharsets.UTF_8);
        LineReader reader = new LineReader(new ByteArrayInputStream(bytes), Charsets.UTF8);
        assertEquals("first", reader.readLine());
        assertEquals("second", reader.readLine());
        assertEquals("third", reader.readLine());
        reader.close();
        assertThrows(IOException.class, reader::readLine);
    }

    @Test
    public void viewModelHolderCreatesTheDefaultViewModel() {
        assertTrue(ViewModelHolder.create(DefaultViewModel.class) instanceof DefaultViewModel);
    }

    /**
     * Each call uses a fresh builder, so the returned map holds only what that one state wrote.
     */
    private static Map<String, String> flash(int state) {
        ExifData.Builder builder = new ExifData.Builder();
        FlashMetadataListener.readFlashData(new CaptureMetadata(state), builder);
        return builder.attributes;
    }

    @Test
    public void readFlashDataWritesFlashValueAndLightSource() {
        assertEquals("{Flash=32}", flash(StateOrdinals.NONE).toString());
        assertEquals("{Flash=0}", flash(StateOrdinals.READY).toString());
        assertEquals("{LightSource=4, Flash=1}", flash(StateOrdinals.FIRED).toString());
        assertTrue(flash(StateOrdinals.UNKNOWN).isEmpty());
        assertTrue(flash(9).isEmpty());
    }
}
