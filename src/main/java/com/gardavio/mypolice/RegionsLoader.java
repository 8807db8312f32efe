/*
 * Loads region data bundled in the app assets, where the region folder must hold exactly one
 * archive named regions-dd.MM.yyyy.zip. The date in the name is parsed and compared with the
 * config's actual version, and an older archive is rejected. The archive's regions.proto and
 * polygon.binary entries are read into a RegionData, built through its Builder together with that
 * date. Every rejection path returns null, and load also turns an IOException into null.
 */
package com.gardavio.mypolice;

import android.content.res.AssetManager;

import com.gardavio.mypolice.application.PoliceApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RegionsLoader {

    public static final String TAG = Logger.tag(RegionsLoader.class);

    /**
     * Holder for one loaded archive; a field stays null when its matching entry was not among
     * those read.
     */
    public static class RegionData {

        public final MessageList regions;

        public final InputStream polygons;

        public final Date date;

        public InputStream getPolygons() {
            return polygons;
        }

        public MessageList getRegions() {
            return regions;
        }

        public Date getDate() {
            return date;
        }

        public RegionData(Builder builder) {
            regions = builder.regions;
            polygons = builder.polygons;
            date = builder.date;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public MessageList regions;

            public InputStream polygons;

            public Date date;

            public Builder() {
            }

            public Builder setRegions(MessageList regions) {
                this.regions = regions;
                return this;
            }

            public Builder setPolygons(InputStream polygons) {
                this.polygons = polygons;
                return this;
            }

            public Builder setDate(Date date) {
                this.date = date;
                return this;
            }

            public RegionData build() {
                return new RegionData(this);
            }
        }
    }

    public RegionData load(RegionsConfig config) {
        try {
            return loadFromAssets(config);
        } catch (IOException e) {
            Logger.error(TAG, "IOException");
        }

        return null;
    }


    /**
     * regions file must be named like regions-20.10.2070.zip
     */
    public final RegionData loadFromAssets(RegionsConfig config) throws IOException {
        AssetManager assetManager = PoliceApplication.getInstance().getAssets();
        String[] list = assetManager.list("region");

        // Zero files and more than one file both count as no usable store and yield null.
        if (list.length != 1) {
            Logger.error(TAG, "not found regions file store");
            return null; //No regions file in store
        }

        String fileName = list[0];

        String secondFlag = "([0-9]{2}.[0-9]{2}.[0-9]{4})";
        String extFlag = "zip";

        // For regions-20.10.2070.zip the pattern matches and group 1 is 20.10.2070; any other
        // prefix or extension fails the find.
        String template = String.format("^regions-%s.%s$", secondFlag, extFlag);
        Pattern pattern = Pattern.compile(template);

        Matcher matcher = pattern.matcher(fileName);

        if (!matcher.find()) {
            Logger.error(TAG, "name convention is not kept");
            return null; //name convention is not kept
        }

        String dateString = matcher.group(1);
        DateFormatter dateParser = new DateFormatter();

        Date date = dateParser.parse(dateString, "dd.MM.yyyy", false);

        long currentActualVersion = config.getActualVersion();

        // Dates are compared as epoch milliseconds; a date equal to the actual version is still
        // accepted, and only a strictly earlier one is refused.
        if (date.getTime() < currentActualVersion) {
            Logger.error(TAG, "not actual regions");
            return null; //not actual regions
        }

        InputStream inputStream = assetManager.open("region/"+fileName);
        return readArchive(inputStream, date);
    }


    public final RegionData readArchive(InputStream inputStream, Date date) throws IOException {
        InputStream stream = inputStream;
        ZipInputStream zipStream = new ZipInputStream(stream);

        RegionData.Builder builder = RegionData.builder();
        builder.setDate(date);

        // Only the first two entries are read; readEntry dispatches by name, so their order in the
        // archive does not matter.
        ZipEntry entry = zipStream.getNextEntry();

        String name = entry.getName();
        readEntry(zipStream, name, builder);

        entry = zipStream.getNextEntry();

        name = entry.getName();
        readEntry(zipStream, name, builder);

        // Both entries have been handed to readEntry before the zip stream, and with it the
        // underlying asset stream, is closed.
        zipStream.close();

        return builder.build();
    }

    public final void readEntry(ZipInputStream zipStream, String name, RegionData.Builder builder) throws IOException {
        // Entries with any other name are skipped without error; each known entry is read from the
        // current zip position.
        if ("regions.proto".equals(name)) {
            InputStream stream = FileStorage.readFully(zipStream);
            MessageList messages = MessageList.parseFrom(stream);
            builder.setRegions(messages);
        } else if("polygon.binary".equals(name)) {
            InputStream stream = FileStorage.readFully(zipStream);
            builder.setPolygons(stream);
        }
    }
}
