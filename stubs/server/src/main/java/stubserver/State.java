/*
 * In-memory state of the stand-in backend (StubServer): bound by Gson from the seed file, then changed by the requests.
 * Field names are the seed's keys. Tests read and change it through StubServer.state.
 */
package stubserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.find;

public class State {
    public static class House {
        public int Id;
        public String Name, Address;
    }

    public static class Operator {
        public String Id, UserAccount, Password, UserName, Phone, DeptName;
        public List<Integer> HouseIds = new ArrayList<>();
    }

    public static class Resident {
        public String Id, Name, Phone, EntityNo, Address, DoorId;
        public int Points, HouseId;
    }

    public static class Bag {
        public String Qrcode, ResidentId;
        public int BagType;
        public boolean Checked;
    }

    public static class BagType {
        public int Key, ScorePoint;
        public String Name;
    }

    /** Dictionary entry; Kind (exchange, bag, union) only on exchangeTypes. */
    public static class Dict {
        public String DicKey, DicValue, Kind;
    }

    /** A bucket (Kind "bucket", Id an integer string) or equipment (Kind from its type, Id a string from 1001). */
    public static class Device {
        public String Id, Kind, Name, EquipmentNo, EquipmentType, EquipmentModel, Address;
        public String IccId = "", FirmwareVersion = "", HandshakeTime = "";
        public int HouseId, SignalIntensity, RecodeState;
        public double Lat, Long;

        public boolean isBucket() {
            return "bucket".equals(Kind);
        }
    }

    public static class Lane {
        public String Id, EquipmentId, GoodsId = "", QrCodeId = "";
        public int WayNo, GoodsCount, TotalCount, BagType;
        public boolean IsLock;
        public List<String> QrcodeList = new ArrayList<>();
    }

    public static class ProductType {
        public int Id;
        public String Name;
    }

    public static class Product {
        public int Id, Point, ProductType;
        public String Name, Content = "";
        public double Price;
        public List<Integer> HouseIds = new ArrayList<>();
        public List<Map<String, String>> Resources = new ArrayList<>();
    }

    public static class Category {
        public String Key, Name, Color;
    }

    public static class Rule {
        public String Id, Name, FirstKey;
        public int Unit, UnitPoint;
        public List<Integer> HouseIds = new ArrayList<>();
    }

    public static class Launch {
        public String Id, BucketId, ResidentId, LaunchTime;
        public int BagType, Unit, UnitPoint, Score;
        public double Weight;
        public boolean IsCheck, IsPass, IsGrant;

        public int getPoints() {
            return (int) Math.floor(Weight / Unit) * UnitPoint;
        }
    }

    public static class AppInfo {
        public String VersionName, DownloadUrl, ApkFile;
    }

    public static class Upload {
        public String Id, FileName, ContentType, OperatorId;
        public byte[] Bytes;
    }

    public static class BagCheck {
        public String Id, Qrcode, HouseId, OperatorId, Time;
        public int Score, Point;
        public boolean IsPass;
        public List<String> ResourceIds;
    }

    // seeded
    public String CompanyId;
    public AppInfo app;
    public List<House> houses;
    public List<Operator> operators;
    public List<Resident> residents;
    public List<BagType> bagTypes;
    public List<Bag> bags;
    public List<Dict> bucketTypes, bucketModels, exchangeTypes, exchangeModels;
    public List<Device> buckets, equipment;
    public List<Lane> lanes;
    public List<ProductType> productTypes;
    public List<Product> products;
    public List<Category> categories;
    public List<Rule> rules;
    public List<Launch> launches;
    // made by requests (orders and recoveries hold exactly the bean keys of their answers)
    public transient Map<String, String> tokens = new HashMap<>();
    public transient Set<String> loggedOut = new HashSet<>();
    public transient List<Upload> uploads = new ArrayList<>();
    public transient List<BagCheck> bagChecks = new ArrayList<>();
    public transient List<Map<String, Object>> orders = new ArrayList<>();
    public transient List<Map<String, Object>> recoveries = new ArrayList<>();
    transient Map<String, Integer> seq = new HashMap<>();
    transient Path dir;

    public static State load(Path seed) throws IOException {
        State s = StubServer.GSON.fromJson(Files.readString(seed, UTF_8), State.class);
        s.dir = seed.toAbsolutePath().getParent();
        String v = System.getProperty("stubserver.appVersion");
        if (v != null) s.app.VersionName = v;
        for (Device d : s.buckets) d.Kind = "bucket";
        for (Device d : s.equipment) d.Kind = find(s.exchangeTypes, t -> t.DicValue.equals(d.EquipmentType)).Kind;
        for (Lane l : s.lanes) if (l.BagType != 0) l.GoodsCount = l.QrcodeList.size();
        s.seq.put("bucket", s.buckets.stream().mapToInt(d -> Integer.parseInt(d.Id)).max().orElse(0));
        s.seq.put("equipment", s.equipment.stream().mapToInt(d -> Integer.parseInt(d.Id)).max().orElse(1000));
        return s;
    }

    /** Next id of a kind: bucket, equipment, upload, recovery, bagCheck, order, orderLine. */
    int next(String kind) { return seq.merge(kind, 1, Integer::sum); }

    public List<Device> devices() {
        List<Device> l = new ArrayList<>(buckets);
        l.addAll(equipment);
        return l;
    }

    public String apkPath() { return java.net.URI.create(app.DownloadUrl).getPath(); }

    public Path apkFile() { return dir.resolve(app.ApkFile); }

    public House house(int id) { return find(houses, x -> x.Id == id); }
    public Operator operator(String id) { return find(operators, x -> x.Id.equals(id)); }
    public Resident resident(String id) { return find(residents, x -> x.Id.equals(id)); }
    public Resident residentByCard(String card) { return find(residents, x -> x.EntityNo.equals(card)); }
    public Bag bag(String qr) { return find(bags, x -> x.Qrcode.equals(qr)); }
    public BagType bagType(int key) { return find(bagTypes, x -> x.Key == key); }
    public Device bucket(String id) { return find(buckets, x -> x.Id.equals(id)); }
    public Device equipment(String id) { return find(equipment, x -> x.Id.equals(id)); }
    public Device deviceByNo(String no) { return find(devices(), x -> x.EquipmentNo.equals(no)); }
    public Lane lane(String id) { return find(lanes, x -> x.Id.equals(id)); }
    public Product product(String id) { return find(products, x -> String.valueOf(x.Id).equals(id)); }
    public Category category(String key) { return find(categories, x -> x.Key.equals(key)); }
    public Rule rule(String id) { return find(rules, x -> x.Id.equals(id)); }
    public Launch launch(String id) { return find(launches, x -> x.Id.equals(id)); }
    public Upload upload(String id) { return find(uploads, x -> x.Id.equals(id)); }
    public Map<String, Object> order(String id) { return find(orders, x -> x.get("Id").equals(id)); }
}
