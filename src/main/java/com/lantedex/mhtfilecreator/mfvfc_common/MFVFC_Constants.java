/*
 * Header names and parameter keys for reading MIME/MHT parts, plus byte-order marks written in
 * quoted-printable =XX form.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

/**
 * Global Static Constants
 *
 */
public interface MFVFC_Constants
{
	final String CONTENT_TYPE = "Content-Type";
	final String CONTENT_LOCATION = "Content-Location";
	final String CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding";
	final String CHAR_SET = "charset";
	final String BOUNDARY = "boundary";
	final String UTF16_BOM1 = "=FF=FE";
	final String UTF16_BOM2 = "=FE=FF";
	final String UTF8_BOM   = "=EF=BB=BF";
}
