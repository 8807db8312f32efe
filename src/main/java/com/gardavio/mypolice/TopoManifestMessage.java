package com.gardavio.mypolice;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * The regions as a topology: their descriptions, the border arcs and the arcs' vertices (schema
 * in ProtoItem).
 */
public final class TopoManifestMessage extends GeneratedMessage<TopoManifestMessage, Void> {
    public static final TopoManifestMessage DEFAULT_INSTANCE = new TopoManifestMessage();
    public ProtoCollections.ProtoList<ProtoItem> regions = emptyProtoList();
    public ProtoCollections.ProtoList<ArcMessage> arcs = emptyProtoList();
    public ProtoCollections.ProtoList<VertexMessage> vertices = emptyProtoList();

    public List<ProtoItem> getRegionsList() {
        return regions;
    }

    public List<ArcMessage> getArcsList() {
        return arcs;
    }

    public List<VertexMessage> getVerticesList() {
        return vertices;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException {
        for (ProtoItem region : regions) {
            output.a(1, region);
        }
        for (ArcMessage arc : arcs) {
            output.a(2, arc);
        }
        for (VertexMessage vertex : vertices) {
            output.a(3, vertex);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = unknownFields.getSerializedSize();
        for (ProtoItem region : regions) {
            size += CodedOutputStream.b(1, region);
        }
        for (ArcMessage arc : arcs) {
            size += CodedOutputStream.b(2, arc);
        }
        for (VertexMessage vertex : vertices) {
            size += CodedOutputStream.b(3, vertex);
        }
        return memoizedSize = size;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TopoManifestMessage();
            case MAKE_IMMUTABLE:
                regions.makeImmutable();
                arcs.makeImmutable();
                vertices.makeImmutable();
                return null;
            case MERGE_FROM_STREAM:
                CodedInput input = (CodedInput) arg0;
                ExtensionRegistry extensions = (ExtensionRegistry) arg1;
                readFields(input, tag -> {
                    switch (tag) {
                        case 10:
                            regions = added(regions, input.readMessage(ProtoItem.parser(), extensions));
                            return true;
                        case 18:
                            arcs = added(arcs, input.readMessage(ArcMessage.DEFAULT_INSTANCE.getParserForType(), extensions));
                            return true;
                        case 26:
                            vertices = added(vertices, input.readMessage(VertexMessage.DEFAULT_INSTANCE.getParserForType(), extensions));
                            return true;
                        default:
                            return false;
                    }
                });
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
