/*
 * Parses src/main/AndroidManifest.xml, with the path taken relative to the working directory. It
 * checks the root package attribute, and checks that the first permission and the first
 * uses-permission elements both name Manifest.permission.C2D_MESSAGE.
 */
package battery.kdms.rd1.sega.com.lib;

import static org.junit.Assert.assertEquals;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ManifestTest {

    /**
     * Reads only the first element with this tag, and fails with a NullPointerException if there
     * is none. The default factory is not namespace-aware, so the prefixed name "android:name" is
     * matched literally.
     */
    private static String nameOf(Document manifest, String tag) {
        return ((Element) manifest.getElementsByTagName(tag).item(0)).getAttribute("android:name");
    }

    @Test
    public void manifestDeclaresAndUsesThePermissionManifestJavaNames() throws Exception {
        Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml"));

        assertEquals("battery.kdms.rd1.sega.com.lib", manifest.getDocumentElement().getAttribute("package"));
        assertEquals(Manifest.permission.C2D_MESSAGE, nameOf(manifest, "permission"));
        assertEquals(Manifest.permission.C2D_MESSAGE, nameOf(manifest, "uses-permission"));
    }
}
