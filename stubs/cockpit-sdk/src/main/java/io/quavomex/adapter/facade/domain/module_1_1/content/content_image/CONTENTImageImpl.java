package io.quavomex.adapter.facade.domain.module_1_1.content.content_image;

import io.quavomex.adapter.facade.domain.module_1_1.system.base.base_object.BASEObjectImpl;

/**
 * Stand-in for the client library's CONTENTImage object (see README).
 */
public class CONTENTImageImpl extends BASEObjectImpl implements ICONTENTImage {

	private String contentText;
	private String fileExtension;
	private String fileName;
	private Long fileSize;

	public CONTENTImageImpl() {
	}

	public CONTENTImageImpl(String contextCode, String recordId) {
		super(contextCode, recordId);
	}

	public CONTENTImageImpl(String contextCode, String recordId, String externalKey) {
		super(contextCode, recordId, externalKey);
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
}
