/*
 * Loads an SVG from the classpath and posts it as an image object. It tries the override name
 * first, then the German name, then blank.svg in the same folder. When none of these resources
 * exists, it returns null without posting anything.
 */
package io.quavomex.automation.solutions.snippets;

import io.quavomex.adapter.facade.domain.module_1_1.content.content_image.CONTENTImageImpl;
import io.quavomex.communication.http.CockpitHttpClient;
import io.quavomex.utils.FileUtils;
import io.quavomex.utils.StringUtils;

import java.io.InputStream;

public class CONTENT_Snippets {

    private CockpitHttpClient client;
    private String contextKey;

    public CONTENT_Snippets(CockpitHttpClient client, String contextKey) {
        this.client = client;
        this.contextKey = contextKey;
    }

    public CONTENTImageImpl createSVG(final String contextIdentifier, String nameDE, String nameEN, String fileNameOverride) {
        CONTENTImageImpl svgImage = null;
        boolean blankSvg = false;
        String fileLocation = null;
        if (StringUtils.isNotBlank(fileNameOverride)) {
            fileLocation = "/svg/" + fileNameOverride + ".svg";
        }
        // A blank override leaves fileLocation null, so the lookup goes straight to the German
        // name.
        InputStream is = fileLocation != null ? getClass().getResourceAsStream(fileLocation) : null;
        if (is == null) {
            fileLocation = "/svg/" + nameDE + ".svg";
            is = getClass().getResourceAsStream(fileLocation);
        }
        if (is == null) {
            // Keeps the folder of the last tried path, e.g. /svg/Logo.svg becomes /svg/blank.svg.
            fileLocation = StringUtils.substringBeforeLast(fileLocation, "/") + "/blank.svg";
            is = getClass().getResourceAsStream(fileLocation);
            blankSvg = true;
        }
        if (is != null) {
            String svgIdentifier = contextIdentifier;
            // The fallback image always gets the identifier blank and fixed names, replacing the
            // caller's contextIdentifier and names.
            if (blankSvg) {
                nameDE = "Leer";
                nameEN = "Blank";
                svgIdentifier = "blank";
            }
            svgImage = new CONTENTImageImpl(contextKey, svgIdentifier);
            svgImage.setSubjectMLString_de(nameDE);
            svgImage.setSubjectMLString_en(nameEN);
            svgImage.setContentText(FileUtils.getStreamToString(is));
            svgImage.setFileExtension("svg");
            svgImage.setFileName(svgIdentifier);
            // The file size is the character length of the loaded text.
            svgImage.setFileSize(StringUtils.length(svgImage.getContentText()));
            client.postForId(svgImage);
        }
        return svgImage;
    }

}
