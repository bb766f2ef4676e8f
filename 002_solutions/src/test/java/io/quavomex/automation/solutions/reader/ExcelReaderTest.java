/*
 * Builds a one-row workbook in memory in both the xlsx and xls formats and passes its bytes to
 * ExcelReader under a file name whose extension picks the format. It then checks what processCell
 * and getAsString give for each kind of cell. The last test shows that an extension the reader
 * does not match, such as an upper-case XLS, leaves the previously opened workbook in place.
 */
package io.quavomex.automation.solutions.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class ExcelReaderTest {

	/**
	 * A fixed instant, written into the date cell and expected back unchanged as a Date.
	 */
	private static final Date DAY = new Date(1577836800000L);

	@Test
	public void readsEveryCellTypeOfAnXlsxWorkbook() throws IOException {
		assertCells(new XSSFWorkbook(), "data.xlsx");
	}

	@Test
	public void readsEveryCellTypeOfAnXlsWorkbook() throws IOException {
		assertCells(new HSSFWorkbook(), "data.xls");
	}

	@Test
	public void keepsTheOpenWorkbookWhenTheExtensionIsUnknown() throws IOException {
		ExcelReader reader = new ExcelReader();
		reader.openWorkbook(bytesOf(new XSSFWorkbook()), "data.xlsx");
		Sheet sheet = reader.getSheet("S");
		// The upper-case extension is expected to go unrecognised, so getSheet still answers from
		// the xlsx workbook opened first.
		reader.openWorkbook(bytesOf(new HSSFWorkbook()), "data.XLS");
		assertSame(sheet.getWorkbook(), reader.getSheet("S").getWorkbook());
	}

	private void assertCells(Workbook workbook, String fileName) throws IOException {
		ExcelReader reader = new ExcelReader();
		reader.openWorkbook(bytesOf(workbook), fileName);
		Row row = reader.getSheet("S").getRow(0);

		assertEquals("text", reader.processCell(row, 0));
		// Numbers come back as Double, and getAsString prints them with a decimal point, so 3
		// becomes "3.0".
		assertEquals(3.0, reader.processCell(row, 1));
		assertEquals("3.0", reader.getAsString(row, 1));
		// The dd.mm.yyyy format on the cell makes this numeric cell come back as a Date instead of
		// a Double.
		assertEquals(DAY, reader.processCell(row, 2));
		assertEquals(Boolean.TRUE, reader.processCell(row, 3));
		// Formula cells give their computed values: B1*2 with B1 = 3 gives 6.0, B1>4 gives false,
		// and the text join gives "ab".
		assertEquals(6.0, reader.processCell(row, 4));
		assertEquals(Boolean.FALSE, reader.processCell(row, 5));
		assertEquals("ab", reader.processCell(row, 6));
		// Column 9 was never created, so processCell gives null and getAsString gives an empty
		// string.
		assertNull(reader.processCell(row, 9));
		assertEquals("", reader.getAsString(row, 9));
	}

	/**
	 * Writes the row into the given workbook and serializes it, so the reader parses real file
	 * bytes. The caller must pass a fresh workbook, because sheet S is created here and POI
	 * rejects a duplicate sheet name.
	 */
	private static ByteArrayInputStream bytesOf(Workbook workbook) throws IOException {
		Row row = workbook.createSheet("S").createRow(0);
		row.createCell(0).setCellValue("text");
		row.createCell(1).setCellValue(3);
		CellStyle dateStyle = workbook.createCellStyle();
		dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("dd.mm.yyyy"));
		row.createCell(2).setCellValue(DAY);
		row.getCell(2).setCellStyle(dateStyle);
		row.createCell(3).setCellValue(true);
		row.createCell(4).setCellFormula("B1*2");
		row.createCell(5).setCellFormula("B1>4");
		row.createCell(6).setCellFormula("\"a\"&\"b\"");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workbook.write(out);
		return new ByteArrayInputStream(out.toByteArray());
	}
}
