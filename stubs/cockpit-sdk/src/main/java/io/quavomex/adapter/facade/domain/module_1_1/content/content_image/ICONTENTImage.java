package io.quavomex.adapter.facade.domain.module_1_1.content.content_image;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.IBASEObject;

/**
 * Stand-in for the client library's CONTENTImage object (see README).
 */
public interface ICONTENTImage extends IBASEObject {

	String getContentText();

	void setContentText(String contentText);

	void setFileExtension(String fileExtension);

	void setFileName(String fileName);

	void setFileSize(long fileSize);
}
