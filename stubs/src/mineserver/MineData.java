// Stands in for the mine server's database: work faces, device types, devices with their latest
// readings, users, alarm records and earlier login log entries, read from mine-data.json.
package mineserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class MineData {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class WorkFace {
        String id;
        String name;
    }

    static final class UnitType {
        String id;
        String name;
        String alarmUp;
        String alarmDown;
    }

    static final class Device {
        int id;
        String workFaceId;
        String typeId;
        String name;
        String msid;
        int ssno;
        String tdid;
        String preValue;
        double ch1, ch2, ch3, ch4, dianLiang;

        /** The reading of channel '1'..'4', NaN for any other character. */
        double channel(char c) {
            switch (c) {
                case '1': return ch1;
                case '2': return ch2;
                case '3': return ch3;
                case '4': return ch4;
                default: return Double.NaN;
            }
        }
    }

    static final class User {
        int id;
        String loginName;
        String name;
        String password;
        boolean enabled;
        String createTime;
    }

    /** An alarm; its time is given as days before today plus a time of day. */
    static final class Alarm {
        int id;
        int deviceId;
        String kind;
        String level;
        String info;
        int daysAgo;
        String time;
        int minutes;
        String maxValue;
        String minValue;
        transient LocalDateTime start;
    }

    /** An earlier login log entry, dated like an alarm. */
    static final class LogSeed {
        String username;
        String loginip;
        String loginstats;
        int daysAgo;
        String time;
    }

    List<WorkFace> workFaces = new ArrayList<>();
    List<UnitType> types = new ArrayList<>();
    List<Device> devices = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Alarm> alarms = new ArrayList<>();
    List<LogSeed> loginLog = new ArrayList<>();

    static MineData load(File file) throws IOException {
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        MineData data = new Gson().fromJson(json, MineData.class);
        LocalDate today = LocalDate.now();
        for (Alarm a : data.alarms) {
            a.start = today.minusDays(a.daysAgo).atTime(LocalTime.parse(a.time));
        }
        return data;
    }

    static String at(int daysAgo, String time) {
        return LocalDate.now().minusDays(daysAgo).atTime(LocalTime.parse(time)).format(TIME);
    }

    WorkFace face(String id) {
        for (WorkFace f : workFaces) if (f.id.equals(id)) return f;
        return null;
    }

    UnitType type(String id) {
        for (UnitType t : types) if (t.id.equals(id)) return t;
        return null;
    }

    Device device(int id) {
        for (Device d : devices) if (d.id == id) return d;
        return null;
    }

    User user(String loginName) {
        for (User u : users) if (u.loginName.equals(loginName)) return u;
        return null;
    }

    /** The devices on a face; typeId null or "" means every type. */
    List<Device> devices(String faceId, String typeId) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices) {
            if (!d.workFaceId.equals(faceId)) continue;
            if (typeId != null && !typeId.isEmpty() && !d.typeId.equals(typeId)) continue;
            list.add(d);
        }
        return list;
    }
}
