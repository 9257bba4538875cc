/*
 * Reads the classpath resource sdk.properties once, as UTF-8, when the class is first used, and
 * serves its values by key.
 */
package com.welretro.sdk.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * SDK配置读取：sdk.properties
 */
public class PropertiesUtils {

    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = PropertiesUtils.class.getResourceAsStream("/sdk.properties")) {
            PROPERTIES.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // An I/O failure aborts class initialization, so later uses of the class fail as well.
            throw new UncheckedIOException(e);
        }
    }

    public static String getProperty(String key) {
        // Returns null for a key that is not in the file.
        return PROPERTIES.getProperty(key);
    }
}
