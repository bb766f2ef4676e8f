/*
 * Reads cell values from an Excel workbook loaded with Apache POI. openWorkbook must run first
 * with an .xls or .xlsx name. After that, getSheet hands out sheets, and their rows are passed
 * back to processCell or getAsString. The workbook and its formula evaluator are kept as fields,
 * and the last evaluated formula result is held in the cellValue field.
 */
package io.quavomex.automation.solutions.reader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelReader {

	private Workbook workbook;

	private transient FormulaEvaluator evaluator;
	private transient CellValue cellValue;

	/**
	 * Picks the POI workbook class from the text after the last dot only: "xlsx" opens XSSF and
	 * "xls" opens HSSF, compared case-sensitively. For any other extension the workbook and
	 * evaluator stay unchanged; a stream that cannot be read throws UncheckedIOException.
	 */
	public void openWorkbook(InputStream inputStream, String fileName) {

		String fileExtensionName = StringUtils.substringAfterLast(fileName, ".");

		try {

			// .xlsx
			if (fileExtensionName.equals("xlsx")) {
				workbook = new XSSFWorkbook(inputStream);
				evaluator = workbook.getCreationHelper().createFormulaEvaluator();
			}

			// .xls
			else if (fileExtensionName.equals("xls")) {
				workbook = new HSSFWorkbook(inputStream);
				evaluator = workbook.getCreationHelper().createFormulaEvaluator();
			}

		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

	}

	public Sheet getSheet(String sheetName) {
		return this.workbook.getSheet(sheetName);
	}

	/**
	 * Returns an empty string when the cell is absent or yields null, otherwise the toString of
	 * the processed value, so a numeric 3 comes back as "3.0" and a date in Date.toString form.
	 */
	public String getAsString(Row row, int cellId) {

		String stringValue = "";

		Object cellValue = this.processCell(row, cellId);
		if (cellValue != null) {
			stringValue = cellValue.toString();
		}

		return stringValue;
	}

	/**
	 * Maps a cell to a Java object by its type: Boolean, Double, Date for date-formatted numbers,
	 * or String; a missing cell, and blank or error cells, give null.
	 */
	public Object processCell(Row row, int cellId) {

		Object returnValue = null;
		Cell cell = row.getCell(cellId);
		if (cell != null) {
			switch (cell.getCellTypeEnum()) {
			case BOOLEAN:
				returnValue = cell.getBooleanCellValue();
				break;

			case NUMERIC:
				if (DateUtil.isCellDateFormatted(cell)) {
					returnValue = cell.getDateCellValue();
				} else {
					returnValue = cell.getNumericCellValue();
				}
				break;

			case STRING:
				returnValue = cell.getRichStringCellValue().getString();
				break;

			case FORMULA:

				// Needs the evaluator created in openWorkbook; the result overwrites the cellValue
				// field and is read only within this case.
				cellValue = evaluator.evaluate(cell);

				// the evaluated result carries the actual value type
				switch (cellValue.getCellTypeEnum()) {

				case BOOLEAN:
					returnValue = cellValue.getBooleanValue();
					break;

				case NUMERIC:
					returnValue = cellValue.getNumberValue();
					break;

				case STRING:
					returnValue = cellValue.getStringValue();

				default:
					break;
				}

			}
		}

		return returnValue;
	}

}
