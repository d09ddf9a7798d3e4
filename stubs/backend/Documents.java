// Stand-in for the app's own REST backend, which can't be had here: files. Upload URLs for
// attachments and the signed links they are put to and fetched from (a stand-in for presigned
// storage links), invoice PDFs and report downloads (PDF, spreadsheet or CSV) made from the stored data.
package backend;

import static backend.Http.obj;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

/**
 * Handles files. uploadUrls reserves a key per document with an empty body and returns a signed
 * PUT link; putFile fills that key and getFile serves it once filled, both checking sig against
 * store.sign of method and key. downloadReport runs one Sales or Expenses report over a date range
 * and renders the rows as PDF, .xlsx or CSV, and pdf writes a minimal one-font PDF object by
 * object.
 */
final class Documents {
    private static final List<String> ENTITY_TYPES = List.of("sales_entry", "vendor_entry", "non_vendor_entry");
    private static final Map<String, BiFunction<Store.Book, Http.Period, List<Map<String, Object>>>> REPORTS = Map.of(
        "CUSTOMER", Sales::customerReport, "SALES_ITEMS", Sales::itemReport, "SALESPERSON", Sales::salespersonReport,
        "VENDOR", Expenses::vendorReport, "NON_VENDOR", Expenses::nonVendorReport,
        "EXPENSE_ITEMS", Expenses::itemReport, "EXPENSE_CATEGORIES", Expenses::categoryReport);

    private final Store store;

    Documents(Store store) {
        this.store = store;
    }

    static final class UploadRequest {
        List<Store.Attachment> documents;
    }

    void register(Http.Router r) {
        r.add("POST", "document/upload-urls/{entityType}", this::uploadUrls);
        r.open("PUT", "files/{key}", this::putFile);
        r.open("GET", "files/{key}", this::getFile);
        r.add("GET", "reports/download", this::downloadReport);
    }

    /** The link to a stored file; the signature stands in for the token (the app's upload client sends none). */
    private static String link(Http.Req q, Store store, String method, String key) {
        return q.baseUrl() + "/files/" + key + "?sig=" + store.sign(method + " " + key);
    }

    /** Attachment with its links filled in; there is no image resizing here, so every size is the original. */
    static List<Object> attachments(Http.Req q, Store store, List<Store.Attachment> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Attachment a : list == null ? List.<Store.Attachment>of() : list) {
            String url = link(q, store, "GET", a.key);
            out.add(obj("fileName", a.fileName, "key", a.key, "contentType", a.contentType, "url", url,
                "attachmentUrls", obj("original", url, "thumbnail", url, "web", url, "mobile", url)));
        }
        return out;
    }

    /** Stores a generated file and returns its link. */
    static String publish(Http.Req q, Store store, String name, String contentType, byte[] bytes) {
        String key = "b" + q.business.id + "-" + store.token().substring(0, 12) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(key, new Http.Raw(contentType, bytes));
        return link(q, store, "GET", key);
    }

    /** AttachmentUrlResponse: one upload link per document, to be PUT to without a token. */
    private Object uploadUrls(Http.Req q) {
        String type = q.param("entityType");
        q.book();
        if (!ENTITY_TYPES.contains(type)) {
            throw Http.badRequest("Unknown entity type: " + type);
        }
        List<Store.Attachment> documents = Http.required(q.body(UploadRequest.class).documents, "documents");
        List<Object> urls = new ArrayList<>();
        for (Store.Attachment d : documents) {
            String name = Http.required(d.fileName, "documents.fileName");
            String contentType = d.contentType != null ? d.contentType : "application/octet-stream";
            String key = "b" + q.business.id + "-" + type + "-" + store.token().substring(0, 12) + "-"
                + name.replaceAll("[^A-Za-z0-9._-]", "_");
            store.files.put(key, new Http.Raw(contentType, null));
            urls.add(obj("fileName", name, "key", key, "url", link(q, store, "PUT", key), "contentType", contentType));
        }
        return obj("uploadUrls", urls);
    }

    private Http.Raw signedFile(Http.Req q, String method) {
        String key = q.param("key");
        Http.Raw file = store.files.get(key);
        if (file == null || !store.sign(method + " " + key).equals(q.query("sig"))) {
            throw Http.notFound("File", key);
        }
        return file;
    }

    private Object putFile(Http.Req q) {
        Http.Raw pending = signedFile(q, "PUT");
        String contentType = q.header("Content-Type");
        store.files.put(q.param("key"), new Http.Raw(contentType != null ? contentType : pending.contentType(), q.body));
        return Map.of();
    }

    private Object getFile(Http.Req q) {
        Http.Raw file = signedFile(q, "GET");
        if (file.bytes() == null) {
            throw Http.notFound("Uploaded file", q.param("key"));
        }
        return file;
    }

    /**
     * A report over ?start..?end (yyyy-MM-dd) of ?type (the app's ReportType), as a PDF or an .xlsx
     * spreadsheet when the Accept header (or ?accept) asks for one, else as CSV; ?email=true also mails a copy to the business.
     */
    private Object downloadReport(Http.Req q) {
        String type = Http.required(q.query("type"), "type");
        if (!REPORTS.containsKey(type)) {
            throw Http.badRequest("Unknown report type: " + type);
        }
        Http.Period period = new Http.Period(Http.date(q.query("start"), "start"), Http.date(q.query("end"), "end"));
        if (period.to().isBefore(period.from())) {
            throw Http.badRequest("end is before start");
        }
        List<Map<String, Object>> rows = REPORTS.get(type).apply(q.book(), period);
        String title = type + " report, " + period.from() + " to " + period.to() + ", " + q.business.name;
        if (q.flag("email")) {
            if (q.business.email == null) {
                throw Http.badRequest("The business has no e-mail address");
            }
            // The copy is only printed to the server console; nothing is attached or sent.
            System.out.println("[stub] E-mail to " + q.business.email + ": " + title + " (" + rows.size() + " rows)");
        }
        // Columns come from the first row's keys; an empty report gets a single name column.
        List<String> columns = rows.isEmpty() ? List.of("name") : new ArrayList<>(rows.get(0).keySet());
        String accept = q.query("accept") != null ? q.query("accept") : q.header("Accept");
        if (accept != null && accept.contains("pdf")) {
            List<String> lines = new ArrayList<>(List.of(title, ""));
            lines.add(String.join(" | ", columns));
            rows.forEach(row -> lines.add(String.join(" | ", columns.stream().map(c -> cell(c, row.get(c), true)).toList())));
            return new Http.Raw("application/pdf", pdf(lines));
        }
        if (accept != null && accept.contains("spreadsheetml")) {
            return new Http.Raw(accept, spreadsheet(columns, rows));
        }
        StringBuilder csv = new StringBuilder(String.join(",", columns)).append('\n');
        for (Map<String, Object> row : rows) {
            csv.append(String.join(",", columns.stream().map(c -> "\"" + cell(c, row.get(c), false).replace("\"", "\"\"") + "\"").toList())).append('\n');
        }
        return new Http.Raw("text/csv; charset=utf-8", csv.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One sheet: the column names, then a row each, money in rupees and counts as numbers. */
    private static byte[] spreadsheet(List<String> columns, List<Map<String, Object>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Workbook workbook = new Workbook(out, "Quatedex", "1.0");
            Worksheet sheet = workbook.newWorksheet("Report");
            for (int c = 0; c < columns.size(); c++) {
                sheet.value(0, c, columns.get(c));
                for (int r = 0; r < rows.size(); r++) {
                    Object value = rows.get(r).get(columns.get(c));
                    if (value instanceof Number number) {
                        String text = cell(columns.get(c), value, false);
                        // Money columns are written in rupees, e.g. 12345 paise as 123.45; other
                        // numbers keep their own value.
                        sheet.value(r + 1, c, text.equals(value.toString()) ? number : Double.valueOf(text));
                    } else {
                        sheet.value(r + 1, c, value == null ? "" : value.toString());
                    }
                }
            }
            workbook.finish();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String cell(String column, Object value, boolean withSymbol) {
        boolean money = column.endsWith("Amount") || column.startsWith("amount");
        if (money && value instanceof Integer paise) {
            return withSymbol ? rupees(paise) : String.format(Locale.ROOT, "%.2f", paise / 100.0);
        }
        return value == null ? "" : value.toString();
    }

    static String rupees(Integer paise) {
        int value = paise == null ? 0 : paise;
        return (value < 0 ? "-" : "") + String.format(Locale.ROOT, "Rs. %,d.%02d", Math.abs(value) / 100, Math.abs(value) % 100);
    }

    /** The invoice of a sale entry, from its computed EntrySale JSON. */
    @SuppressWarnings("unchecked")
    static byte[] invoicePdf(Store.Business business, Map<String, Object> entry, boolean withBusiness) {
        List<String> lines = new ArrayList<>();
        lines.add("PAKKA".equals(entry.get("type")) ? "TAX INVOICE" : "ESTIMATE");
        if (withBusiness) {
            lines.add(business.name);
            Store.Address a = business.address;
            if (a != null) {
                lines.add(String.join(", ", Stream.of(a.addressLine1, a.addressLine2, a.city, a.state, a.pinCode)
                    .filter(s -> s != null && !s.isBlank()).toList()));
            }
            if (business.gstin != null) {
                lines.add("GSTIN " + business.gstin);
            }
        }
        lines.add("");
        lines.add("Invoice " + entry.get("invoiceNumber") + "    Date " + entry.get("date")
            + (entry.get("dueDate") != null ? "    Due " + entry.get("dueDate") : ""));
        if (entry.get("customerName") != null) {
            lines.add("Bill to " + entry.get("customerName"));
        }
        lines.add("");
        lines.add(String.format(Locale.ROOT, "%-26s %8s %14s %14s %6s", "Item", "Qty", "Rate", "Amount", "GST%"));
        for (Store.Line line : (List<Store.Line>) entry.get("items")) {
            lines.add(String.format(Locale.ROOT, "%-26.26s %8s %14s %14s %6s", line.name,
                line.quantity == null ? "" : line.quantity, line.unitPrice == null ? "" : rupees(line.unitPrice),
                rupees(Store.lineAmount(line)), line.taxPercentage == null ? "" : line.taxPercentage));
        }
        lines.add("");
        lines.add(total("Subtotal", entry.get("subtotal")));
        for (Map<String, Object> tax : (List<Map<String, Object>>) entry.get("taxBreakdown")) {
            lines.add(total(tax.get("type") + " " + tax.get("percentage") + "%", tax.get("amount")));
        }
        if (entry.get("discount") instanceof Integer discount && discount > 0) {
            lines.add(total("Discount", -discount));
        }
        if (entry.get("additionalCharge") instanceof Integer charge && charge > 0) {
            lines.add(total("Charges", charge));
        }
        lines.add(total("Total", entry.get("totalAmount")));
        lines.add(total("Received", entry.get("amountReceived")));
        lines.add(total("Balance", entry.get("balanceAmount")));
        if (entry.get("note") != null) {
            lines.add("Note: " + entry.get("note"));
        }
        return pdf(lines);
    }

    private static String total(String label, Object paise) {
        return String.format(Locale.ROOT, "%56s %14s", label, rupees((Integer) paise));
    }

    /** A plain PDF: the lines in a fixed-width font, 60 to an A4 page. */
    static byte[] pdf(List<String> lines) {
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines.size()); i += 60) {
            pages.add(lines.subList(i, Math.min(lines.size(), i + 60)));
        }
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            // Objects 1 to 3 are catalog, page tree and font, so page i is object 4+2i and its
            // content 5+2i.
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>");
        for (int i = 0; i < pages.size(); i++) {
            StringBuilder text = new StringBuilder("BT /F1 9 Tf 11 TL 36 806 Td\n");
            for (String line : pages.get(i)) {
                String ascii = line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
                text.append('(').append(ascii).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            // The xref table needs each object's byte offset; US-ASCII keeps characters and bytes
            // equal.
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }
}
