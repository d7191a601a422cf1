package com.obbetor.ikatsi.model;

import java.util.List;

/**
 * A sheet as the spreadsheet service answers it: a table of rows, each row's cells in column
 * order.
 */
public class SpreadSheets {

    Table table;

    public Table getTable() {
        return table;
    }

    public static class Table {

        List<Row> rows;

        public List<Row> getRows() {
            return rows;
        }

        public static class Row {

            /**
             * The names c and v match the sheet's JSON keys, so they must not be renamed. The
             * cells come in column order.
             */
            List<Cell> c;

            public List<Cell> getC() {
                return c;
            }
        }

        public static class Cell {

            String v;

            public String getV() {
                return v;
            }
        }
    }
}
