// Stands in for the mine server's report pages: the working-face daily report (formats A, B, C)
// and the roadway report, built from the query values and the face's latest readings.
package mineserver;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

final class Reports {
    private Reports() {
    }

    static String faceReport(char format, Map<String, String> q, MineData data) {
        String faceId = q.getOrDefault("WorkFaceId", "");
        MineData.WorkFace face = data.face(faceId);
        String faceName = q.containsKey("WorkFaceName") ? q.get("WorkFaceName") : face != null ? face.name : faceId;
        boolean showLR = "true".equalsIgnoreCase(q.get("ShowLR"));
        boolean showP0Pm = "true".equalsIgnoreCase(q.get("ShowP0Pm"));
        String unit = "1".equals(q.get("ReportUnit")) ? "米" : "刀";

        StringBuilder b = new StringBuilder();
        head(b, q.getOrDefault("ReportTitle", ""), "综采工作面日报（格式" + format + "）");
        b.append("<table class=\"info\">");
        row(b, "工作面", faceName);
        row(b, "汇报时间", q.get("ReportTime"));
        row(b, "汇报简码", q.get("ReportCode"));
        row(b, "矿队-组别", q.get("MineTeam"));
        row(b, "设计采高", q.get("DesignHeight"));
        row(b, "设计步距", q.get("DesignStep"));
        row(b, "设计长度", q.get("DesignLength"));
        if (showLR) {
            row(b, "余长", q.get("RemainLength"));
            row(b, "面长", q.get("FaceLength"));
        }
        row(b, "采煤计量单位", unit);
        row(b, "上昼班时间", q.getOrDefault("AMTime", "") + "点");
        row(b, "下昼班时间", q.getOrDefault("PMTime", "") + "点");
        b.append("</table>");

        List<MineData.Device> supports = data.devices(faceId, "2");
        b.append("<table class=\"data\"><tr><th>序号</th><th>支架</th><th>编号</th>")
                .append("<th>压力1(MPa)</th><th>压力2(MPa)</th><th>压力3(MPa)</th><th>采高(cm)</th>");
        if (showP0Pm) b.append("<th>P0(MPa)</th><th>Pm(MPa)</th>");
        b.append("<th>电量</th></tr>");
        int n = 0;
        for (MineData.Device d : supports) {
            b.append("<tr><td>").append(++n).append("</td>");
            cell(b, d.name);
            cell(b, d.msid);
            double min = Double.NaN, max = Double.NaN;
            for (int i = 0; i < 3; i++) {
                double v = i < d.tdid.length() ? d.channel(d.tdid.charAt(i)) : Double.NaN;
                cell(b, Double.isNaN(v) ? "" : String.valueOf(v));
                if (!Double.isNaN(v)) {
                    min = Double.isNaN(min) ? v : Math.min(min, v);
                    max = Double.isNaN(max) ? v : Math.max(max, v);
                }
            }
            cell(b, String.valueOf(Math.round(d.ch4 * 100)));
            if (showP0Pm) {
                cell(b, Double.isNaN(min) ? "" : String.valueOf(min));
                cell(b, Double.isNaN(max) ? "" : String.valueOf(max));
            }
            cell(b, Math.round(d.dianLiang * 100) + "%");
            b.append("</tr>");
        }
        if (supports.isEmpty()) b.append("<tr><td colspan=\"10\">无支架数据</td></tr>");
        b.append("</table>");
        return foot(b);
    }

    static String dayReport(Map<String, String> q, MineData data) {
        String faceId = q.getOrDefault("WorkFaceId", "");
        String type = q.getOrDefault("ReportType", "");
        String title = q.getOrDefault("ReportTitle", "");
        StringBuilder b = new StringBuilder();
        head(b, title.isEmpty() ? type : title, "巷道监测报表");
        b.append("<table class=\"info\">");
        row(b, "巷道名称", q.get("RoadwayName"));
        row(b, "巷道工序", type);
        row(b, "区队", q.get("Qudui"));
        row(b, "汇报时间", q.get("dtpReportTime"));
        b.append("</table>");

        if (type.contains("离层")) {
            b.append("<table class=\"data\"><tr><th>序号</th><th>测点</th><th>总量(mm)</th><th>浅部(mm)</th><th>电量</th></tr>");
            int n = 0;
            for (MineData.Device d : data.devices(faceId, "6")) {
                b.append("<tr><td>").append(++n).append("</td>");
                cell(b, d.name);
                cell(b, reading(d, 0));
                cell(b, reading(d, 1));
                cell(b, Math.round(d.dianLiang * 100) + "%");
                b.append("</tr>");
            }
            if (n == 0) b.append("<tr><td colspan=\"5\">无离层数据</td></tr>");
        } else {
            b.append("<table class=\"data\"><tr><th>序号</th><th>测点</th><th>类型</th><th>预紧力</th><th>受力(t)</th><th>电量</th></tr>");
            int n = 0;
            for (MineData.Device d : data.devices(faceId, null)) {
                if (!d.typeId.equals("3") && !d.typeId.equals("4")) continue;
                b.append("<tr><td>").append(++n).append("</td>");
                cell(b, d.name);
                cell(b, data.type(d.typeId).name);
                cell(b, d.preValue);
                cell(b, reading(d, 0));
                cell(b, Math.round(d.dianLiang * 100) + "%");
                b.append("</tr>");
            }
            if (n == 0) b.append("<tr><td colspan=\"6\">无锚杆锚索数据</td></tr>");
        }
        b.append("</table>");
        return foot(b);
    }

    /** The reading of the channel named by tdid's character at index i. */
    private static String reading(MineData.Device d, int i) {
        double v = i < d.tdid.length() ? d.channel(d.tdid.charAt(i)) : Double.NaN;
        return Double.isNaN(v) ? "" : String.valueOf(v);
    }

    private static void head(StringBuilder b, String title, String kind) {
        b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(esc(title)).append("</title><style>")
                .append("body{font-family:sans-serif;margin:12px}h1{font-size:20px;text-align:center}")
                .append("h2{font-size:14px;text-align:center;color:#666}table{border-collapse:collapse;margin:8px auto}")
                .append("td,th{border:1px solid #999;padding:4px 8px;font-size:13px}.info td:first-child{background:#eee}")
                .append("</style></head><body><h1>").append(esc(title)).append("</h1><h2>").append(esc(kind)).append("</h2>");
    }

    private static String foot(StringBuilder b) {
        b.append("<p style=\"text-align:center;color:#666\">数据时间：")
                .append(LocalDateTime.now().format(MineData.TIME)).append("</p></body></html>");
        return b.toString();
    }

    private static void row(StringBuilder b, String label, String value) {
        b.append("<tr><td>").append(esc(label)).append("</td>");
        cell(b, value);
        b.append("</tr>");
    }

    private static void cell(StringBuilder b, String value) {
        b.append("<td>").append(esc(value)).append("</td>");
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
