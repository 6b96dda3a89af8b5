/*
 * Stand-in for the native ink library lumynotes_ffi, which can't be had here. It is not the real
 * engine: a small working replacement, written from what the Java bindings (uniffi.lumynotes_ffi)
 * call, built by the pom into target/native and loaded by JNA. It speaks the bindings' wire
 * (uniffi contract 30, big-endian buffers) and does the work for real: it keeps a stroke's samples,
 * smooths them, predicts one point ahead, outlines the stroke, writes it as JSON and turns such JSON
 * into an SVG path. The device key functions exist only because JNA binds every declared symbol;
 * they report failure, as do the async future functions.
 */
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

enum { CALL_ERROR = 1, CALL_PANIC = 2 };
#define SMOOTHING_LEVELS 5

/* ---- buffers ---- */

static RustBuffer buffer_new(uint64_t capacity) {
    RustBuffer buf = { capacity, 0, malloc(capacity ? capacity : 1) };
    return buf;
}

/* A growable writer that ends as a RustBuffer handed to the caller. */
typedef struct { uint8_t *data; size_t len, cap; } Writer;

static void put_bytes(Writer *w, const void *bytes, size_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->data = realloc(w->data, w->cap);
    }
    memcpy(w->data + w->len, bytes, n);
    w->len += n;
}

static void put_i8(Writer *w, int8_t v) { put_bytes(w, &v, 1); }

static void put_i32(Writer *w, int32_t v) {
    uint32_t u = (uint32_t)v;
    uint8_t b[4] = { u >> 24, u >> 16, u >> 8, u };
    put_bytes(w, b, 4);
}

static void put_f32(Writer *w, float v) {
    int32_t i;
    memcpy(&i, &v, 4);
    put_i32(w, i);
}

static RustBuffer writer_finish(Writer *w) {
    RustBuffer buf = { w->cap, w->len, w->data ? w->data : malloc(1) };
    return buf;
}

/* A reader over a buffer the library was handed; ok turns 0 once it reads past the end. */
typedef struct { const uint8_t *data; size_t len, pos; int ok; } Reader;

static const uint8_t *take(Reader *r, size_t n) {
    if (!r->ok || r->len - r->pos < n) { r->ok = 0; return NULL; }
    r->pos += n;
    return r->data + r->pos - n;
}

static int32_t get_i32(Reader *r) {
    const uint8_t *b = take(r, 4);
    return b ? (int32_t)((uint32_t)b[0] << 24 | (uint32_t)b[1] << 16 | (uint32_t)b[2] << 8 | b[3]) : 0;
}

static uint8_t get_u8(Reader *r) {
    const uint8_t *b = take(r, 1);
    return b ? b[0] : 0;
}

static float get_f32(Reader *r) {
    int32_t i = get_i32(r);
    float v;
    memcpy(&v, &i, 4);
    return v;
}

/* ---- call status ---- */

static void fail_panic(RustCallStatus *status, const char *message) {
    Writer w = { 0 };
    put_bytes(&w, message, strlen(message));
    status->code = CALL_PANIC;
    status->error_buf = writer_finish(&w);
}

/* The declared error InkError.Invalid(reason): tag 2, then the reason as a string. */
static void fail_invalid(RustCallStatus *status, const char *reason) {
    Writer w = { 0 };
    put_i32(&w, 2);
    put_i32(&w, (int32_t)strlen(reason));
    put_bytes(&w, reason, strlen(reason));
    status->code = CALL_ERROR;
    status->error_buf = writer_finish(&w);
}

/* ---- rustbuffer functions ---- */

RustBuffer ffi_lumynotes_ffi_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    (void)status;
    return buffer_new(size);
}

RustBuffer ffi_lumynotes_ffi_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *status) {
    (void)status;
    RustBuffer buf = buffer_new((uint64_t)bytes.len);
    memcpy(buf.data, bytes.data, (size_t)bytes.len);
    buf.len = (uint64_t)bytes.len;
    return buf;
}

void ffi_lumynotes_ffi_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void)status;
    free(buf.data);
}

RustBuffer ffi_lumynotes_ffi_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *status) {
    (void)status;
    if (buf.capacity - buf.len < additional) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, buf.capacity ? buf.capacity : 1);
    }
    return buf;
}

/* ---- the ink engine ---- */

typedef struct { float x, y, pressure, tilt, azimuth, t_ms; int32_t kind; } Sample;

typedef struct {
    int refs;
    int32_t tool, smoothing, stylus_profile;
    float width, afterglow;
    uint8_t color[4]; /* R, G, B, A */
    Sample *samples;
    size_t count, cap;
    int finished, cancelled;
} Engine;

static const char *TOOLS[] = { "pen", "fountain", "marker", "highlighter", "eraser" };
static const char *SMOOTHING[] = { "off", "light", "natural", "strong", "maximum" };

static Engine *engine_of(uint64_t handle) { return (Engine *)(uintptr_t)handle; }

/* Drops one reference; the last one frees the engine. */
static void release(Engine *e) {
    if (--e->refs == 0) {
        free(e->samples);
        free(e);
    }
}

static Sample read_sample(Reader *r) {
    Sample s;
    s.x = get_f32(r);
    s.y = get_f32(r);
    s.pressure = get_f32(r);
    s.tilt = get_f32(r);
    s.azimuth = get_f32(r);
    s.t_ms = get_f32(r);
    s.kind = get_i32(r);
    return s;
}

uint64_t uniffi_lumynotes_ffi_fn_constructor_inkengine_new(RustBuffer brush, RustCallStatus *status) {
    Reader r = { brush.data, brush.len, 0, 1 };
    Engine *e = calloc(1, sizeof *e);
    e->refs = 1;
    e->tool = get_i32(&r);
    e->width = get_f32(&r);
    for (int i = 0; i < 4; i++) e->color[i] = get_u8(&r);
    e->smoothing = get_i32(&r);
    e->stylus_profile = get_i32(&r);
    e->afterglow = get_f32(&r);
    free(brush.data);
    if (!r.ok || e->tool < 1 || e->tool > 5 || e->smoothing < 1 || e->smoothing > SMOOTHING_LEVELS) {
        free(e);
        fail_panic(status, "malformed brush");
        return 0;
    }
    return (uint64_t)(uintptr_t)e;
}

uint64_t uniffi_lumynotes_ffi_fn_clone_inkengine(uint64_t handle, RustCallStatus *status) {
    (void)status;
    engine_of(handle)->refs++;
    return handle;
}

void uniffi_lumynotes_ffi_fn_free_inkengine(uint64_t handle, RustCallStatus *status) {
    (void)status;
    release(engine_of(handle));
}

/* Appends the samples if the stroke still takes them and they keep time order; all or none. */
static int8_t push(Engine *e, Reader *r, int32_t n, RustCallStatus *status) {
    if (n < 0 || (size_t)n > (r->len - r->pos) / 28) { /* a sample takes 28 bytes */
        fail_panic(status, "malformed samples");
        return 0;
    }
    Sample *batch = malloc(sizeof(Sample) * (size_t)(n > 0 ? n : 1));
    for (int32_t i = 0; i < n; i++) batch[i] = read_sample(r);
    int8_t taken = 0;
    if (!r->ok || r->pos != r->len) {
        fail_panic(status, "malformed samples");
    } else if (!e->finished) {
        float last = e->count ? e->samples[e->count - 1].t_ms : -INFINITY;
        taken = 1;
        for (int32_t i = 0; i < n && taken; i++) {
            if (batch[i].t_ms < last) taken = 0;
            last = batch[i].t_ms;
        }
        if (taken && n > 0) {
            if (e->count + (size_t)n > e->cap) {
                e->cap = (e->count + (size_t)n) * 2;
                e->samples = realloc(e->samples, sizeof(Sample) * e->cap);
            }
            memcpy(e->samples + e->count, batch, sizeof(Sample) * (size_t)n);
            e->count += (size_t)n;
        }
    }
    free(batch);
    return taken;
}

int8_t uniffi_lumynotes_ffi_fn_method_inkengine_push_sample(uint64_t handle, RustBuffer sample, RustCallStatus *status) {
    Reader r = { sample.data, sample.len, 0, 1 };
    int8_t taken = push(engine_of(handle), &r, 1, status);
    free(sample.data);
    release(engine_of(handle));
    return taken;
}

int8_t uniffi_lumynotes_ffi_fn_method_inkengine_push_samples(uint64_t handle, RustBuffer samples, RustCallStatus *status) {
    Reader r = { samples.data, samples.len, 0, 1 };
    int32_t n = get_i32(&r);
    int8_t taken = push(engine_of(handle), &r, n, status);
    free(samples.data);
    release(engine_of(handle));
    return taken;
}

uint32_t uniffi_lumynotes_ffi_fn_method_inkengine_point_count(uint64_t handle, RustCallStatus *status) {
    (void)status;
    uint32_t count = (uint32_t)engine_of(handle)->count;
    release(engine_of(handle));
    return count;
}

/* Half the stroke's width at a sample: the brush's half width, with pressure weighed in by afterglow. */
static float half_width(const Engine *e, float pressure) {
    float weight = (1.0f - e->afterglow) + e->afterglow * pressure;
    float hw = e->width * 0.5f * weight;
    return hw > 0.25f ? hw : 0.25f;
}

static void put_floats(Writer *w, const float *v, size_t n) {
    put_i32(w, (int32_t)n);
    for (size_t i = 0; i < n; i++) put_f32(w, v[i]);
}

/*
 * Geometry: the centreline is the samples smoothed by a centred moving average whose radius is the
 * smoothing level (OFF keeps them), ends fixed, plus one point predicted horizon_ms ahead from the
 * last motion; the outline walks one side forward and the other back, each point offset by the
 * half width along the normal. A stroke that never moves is a small octagon.
 */
RustBuffer uniffi_lumynotes_ffi_fn_method_inkengine_geometry(uint64_t handle, float horizon_ms, RustCallStatus *status) {
    (void)status;
    Engine *e = engine_of(handle);
    size_t n = e->count;
    int radius = e->smoothing - 1;
    float *centre = malloc(sizeof(float) * (2 * n + 2));
    float *widths = malloc(sizeof(float) * (n + 1));
    size_t m = 0;
    for (size_t i = 0; i < n; i++) {
        size_t k = (size_t)radius;
        if (k > i) k = i;
        if (k > n - 1 - i) k = n - 1 - i;
        float sx = 0, sy = 0;
        for (size_t j = i - k; j <= i + k; j++) { sx += e->samples[j].x; sy += e->samples[j].y; }
        centre[2 * m] = sx / (float)(2 * k + 1);
        centre[2 * m + 1] = sy / (float)(2 * k + 1);
        widths[m++] = half_width(e, e->samples[i].pressure);
    }
    if (horizon_ms > 0 && n >= 2) {
        const Sample *a = &e->samples[n - 2], *b = &e->samples[n - 1];
        float dt = b->t_ms - a->t_ms;
        if (dt > 0) {
            centre[2 * m] = b->x + (b->x - a->x) * horizon_ms / dt;
            centre[2 * m + 1] = b->y + (b->y - a->y) * horizon_ms / dt;
            widths[m] = widths[m - 1];
            m++;
        }
    }
    /* the outline skips repeated points, which have no direction */
    float *pts = malloc(sizeof(float) * (2 * m + 1));
    float *pw = malloc(sizeof(float) * (m + 1));
    size_t d = 0;
    for (size_t i = 0; i < m; i++) {
        if (d && pts[2 * d - 2] == centre[2 * i] && pts[2 * d - 1] == centre[2 * i + 1]) continue;
        pts[2 * d] = centre[2 * i];
        pts[2 * d + 1] = centre[2 * i + 1];
        pw[d++] = widths[i];
    }
    size_t outline_len = d == 1 ? 16 : 4 * d;
    float *outline = malloc(sizeof(float) * (outline_len + 1));
    if (d == 1) {
        for (int i = 0; i < 8; i++) {
            outline[2 * i] = pts[0] + pw[0] * cosf((float)i * (float)M_PI / 4);
            outline[2 * i + 1] = pts[1] + pw[0] * sinf((float)i * (float)M_PI / 4);
        }
    } else {
        for (size_t i = 0; i < d; i++) {
            size_t p = i ? i - 1 : i, q = i + 1 < d ? i + 1 : i;
            float tx = pts[2 * q] - pts[2 * p], ty = pts[2 * q + 1] - pts[2 * p + 1];
            float len = sqrtf(tx * tx + ty * ty);
            float nx = len > 0 ? -ty / len : 0, ny = len > 0 ? tx / len : 1;
            outline[2 * i] = pts[2 * i] + nx * pw[i];
            outline[2 * i + 1] = pts[2 * i + 1] + ny * pw[i];
            outline[4 * d - 2 * i - 2] = pts[2 * i] - nx * pw[i];
            outline[4 * d - 2 * i - 1] = pts[2 * i + 1] - ny * pw[i];
        }
    }
    Writer w = { 0 };
    put_floats(&w, outline, d ? outline_len : 0);
    put_floats(&w, centre, 2 * m);
    free(centre); free(widths); free(pts); free(pw); free(outline);
    release(e);
    return writer_finish(&w);
}

static void put_text(Writer *w, const char *text) { put_bytes(w, text, strlen(text)); }

/* Option<String>: none for a cancelled stroke or one with no points; the stroke is finished after. */
RustBuffer uniffi_lumynotes_ffi_fn_method_inkengine_finish_as_json(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Engine *e = engine_of(handle);
    Writer out = { 0 };
    if (e->cancelled || e->count == 0) {
        put_i8(&out, 0);
    } else {
        Writer json = { 0 };
        char num[160];
        snprintf(num, sizeof num, "{\"tool\":\"%s\",\"width\":%g,\"color\":[%d,%d,%d,%d],\"smoothing\":\"%s\",\"points\":[",
                 TOOLS[e->tool - 1], e->width, e->color[0], e->color[1], e->color[2], e->color[3],
                 SMOOTHING[e->smoothing - 1]);
        put_text(&json, num);
        for (size_t i = 0; i < e->count; i++) {
            const Sample *s = &e->samples[i];
            snprintf(num, sizeof num, "%s[%g,%g,%g,%g]", i ? "," : "", s->x, s->y, s->pressure, s->t_ms);
            put_text(&json, num);
        }
        put_text(&json, "]}");
        put_i8(&out, 1);
        put_i32(&out, (int32_t)json.len);
        put_bytes(&out, json.data, json.len);
        free(json.data);
    }
    e->finished = 1;
    release(e);
    return writer_finish(&out);
}

void uniffi_lumynotes_ffi_fn_method_inkengine_cancel(uint64_t handle, RustCallStatus *status) {
    (void)status;
    Engine *e = engine_of(handle);
    e->cancelled = e->finished = 1;
    e->count = 0;
    release(e);
}

/* ---- top-level functions ---- */

RustBuffer uniffi_lumynotes_ffi_fn_func_smoothing_levels(RustCallStatus *status) {
    (void)status;
    Writer w = { 0 };
    put_i32(&w, SMOOTHING_LEVELS);
    for (int32_t i = 1; i <= SMOOTHING_LEVELS; i++) put_i32(&w, i);
    return writer_finish(&w);
}

/* A small JSON reader: enough to check a whole document and pull out its "points". */
typedef struct { const char *s, *end; } Json;

static void skip_ws(Json *j) {
    while (j->s < j->end && (*j->s == ' ' || *j->s == '\n' || *j->s == '\r' || *j->s == '\t')) j->s++;
}

static int eat(Json *j, char c) {
    skip_ws(j);
    if (j->s < j->end && *j->s == c) { j->s++; return 1; }
    return 0;
}

static int json_string(Json *j, const char **start, size_t *len) {
    if (!eat(j, '"')) return 0;
    *start = j->s;
    while (j->s < j->end && *j->s != '"') {
        if (*j->s == '\\') j->s++;
        j->s++;
    }
    if (j->s >= j->end) return 0;
    *len = (size_t)(j->s++ - *start);
    return 1;
}

static int json_number(Json *j, double *out) {
    skip_ws(j);
    char tmp[64];
    size_t n = 0;
    while (j->s + n < j->end && n < sizeof tmp - 1 && j->s[n] && strchr("+-0123456789.eE", j->s[n])) n++;
    memcpy(tmp, j->s, n);
    tmp[n] = 0;
    char *stop;
    *out = strtod(tmp, &stop);
    if (n == 0 || stop != tmp + n) return 0;
    j->s += n;
    return 1;
}

static int json_value(Json *j, int depth) {
    const char *str;
    size_t len;
    double num;
    skip_ws(j);
    if (depth > 64 || j->s >= j->end) return 0;
    char c = *j->s;
    if (c == '{' || c == '[') {
        char close = c == '{' ? '}' : ']';
        j->s++;
        if (eat(j, close)) return 1;
        do {
            if (c == '{' && !(json_string(j, &str, &len) && eat(j, ':'))) return 0;
            if (!json_value(j, depth + 1)) return 0;
        } while (eat(j, ','));
        return eat(j, close);
    }
    if (c == '"') return json_string(j, &str, &len);
    const char *words[] = { "true", "false", "null" };
    for (int i = 0; i < 3; i++) {
        size_t n = strlen(words[i]);
        if ((size_t)(j->end - j->s) >= n && strncmp(j->s, words[i], n) == 0) { j->s += n; return 1; }
    }
    return json_number(j, &num);
}

/* Writes "M x y L x y …" from the "points" array; returns a reason, or NULL on success. */
static const char *points_to_path(Json *j, Writer *path) {
    const char *key;
    size_t len;
    int found = 0;
    if (!eat(j, '{')) return "stroke JSON must be an object";
    if (!eat(j, '}')) {
        do {
            if (!json_string(j, &key, &len) || !eat(j, ':')) return "malformed JSON";
            if (len != 6 || strncmp(key, "points", 6) != 0) {
                if (!json_value(j, 1)) return "malformed JSON";
                continue;
            }
            found = 1;
            if (!eat(j, '[')) return "points must be an array";
            if (eat(j, ']')) continue;
            do {
                double x, y;
                if (!eat(j, '[') || !json_number(j, &x) || !eat(j, ',') || !json_number(j, &y))
                    return "each point needs x and y";
                while (eat(j, ',')) if (!json_value(j, 2)) return "malformed JSON";
                if (!eat(j, ']')) return "malformed JSON";
                char num[80];
                snprintf(num, sizeof num, "%s%g %g", path->len ? " L " : "M ", x, y);
                put_text(path, num);
            } while (eat(j, ','));
            if (!eat(j, ']')) return "malformed JSON";
        } while (eat(j, ','));
        if (!eat(j, '}')) return "malformed JSON";
    }
    skip_ws(j);
    if (j->s != j->end) return "malformed JSON";
    if (!found || path->len == 0) return "stroke has no points";
    return NULL;
}

RustBuffer uniffi_lumynotes_ffi_fn_func_stroke_json_to_svg_path(RustBuffer stroke_json, RustCallStatus *status) {
    Json j = { (const char *)stroke_json.data, (const char *)stroke_json.data + stroke_json.len };
    Writer path = { 0 };
    const char *reason = points_to_path(&j, &path);
    free(stroke_json.data);
    if (reason) {
        free(path.data);
        fail_invalid(status, reason);
        RustBuffer empty = { 0, 0, NULL };
        return empty;
    }
    return writer_finish(&path);
}

/* ---- contract version and checksums ---- */

uint32_t ffi_lumynotes_ffi_uniffi_contract_version(void) { return 30; }

#define CHECKSUM(name, value) uint32_t uniffi_lumynotes_ffi_checksum_##name(void) { return value; }
CHECKSUM(func_smoothing_levels, 22600)
CHECKSUM(func_stroke_json_to_svg_path, 35933)
CHECKSUM(method_devicekeys_ecdh_pk, 13647)
CHECKSUM(method_devicekeys_export_seeds, 7998)
CHECKSUM(method_devicekeys_fingerprint, 33881)
CHECKSUM(method_devicekeys_kem_ek, 28942)
CHECKSUM(method_devicekeys_sign, 45508)
CHECKSUM(method_devicekeys_sign_vk, 11029)
CHECKSUM(method_inkengine_cancel, 43474)
CHECKSUM(method_inkengine_finish_as_json, 7122)
CHECKSUM(method_inkengine_geometry, 35067)
CHECKSUM(method_inkengine_point_count, 63149)
CHECKSUM(method_inkengine_push_sample, 43413)
CHECKSUM(method_inkengine_push_samples, 22938)
CHECKSUM(constructor_devicekeys_from_seeds, 48576)
CHECKSUM(constructor_devicekeys_generate, 49668)
CHECKSUM(constructor_inkengine_new, 32136)

/* ---- device keys: not part of this stand-in; every call reports failure ---- */

static const char NO_KEYS[] = "device keys are not available in this stand-in";
static const RustBuffer NO_BUFFER = { 0, 0, NULL };

uint64_t uniffi_lumynotes_ffi_fn_clone_devicekeys(uint64_t ptr, RustCallStatus *status) { (void)ptr; fail_panic(status, NO_KEYS); return 0; }
void uniffi_lumynotes_ffi_fn_free_devicekeys(uint64_t ptr, RustCallStatus *status) { (void)ptr; fail_panic(status, NO_KEYS); }
uint64_t uniffi_lumynotes_ffi_fn_constructor_devicekeys_generate(RustCallStatus *status) { fail_panic(status, NO_KEYS); return 0; }
uint64_t uniffi_lumynotes_ffi_fn_constructor_devicekeys_from_seeds(RustBuffer seeds, RustCallStatus *status) {
    free(seeds.data);
    fail_panic(status, NO_KEYS);
    return 0;
}
#define NO_KEY_METHOD(name) \
    RustBuffer uniffi_lumynotes_ffi_fn_method_devicekeys_##name(uint64_t ptr, RustCallStatus *status) { \
        (void)ptr; fail_panic(status, NO_KEYS); return NO_BUFFER; }
NO_KEY_METHOD(ecdh_pk)
NO_KEY_METHOD(kem_ek)
NO_KEY_METHOD(sign_vk)
NO_KEY_METHOD(fingerprint)
NO_KEY_METHOD(export_seeds)
RustBuffer uniffi_lumynotes_ffi_fn_method_devicekeys_sign(uint64_t ptr, RustBuffer message, RustCallStatus *status) {
    (void)ptr;
    free(message.data);
    fail_panic(status, NO_KEYS);
    return NO_BUFFER;
}

/* ---- async futures: nothing here is async; poll, cancel and free do nothing, complete fails ---- */

static const char NO_FUTURES[] = "no async functions in this stand-in";

#define FUTURE(suffix, type, zero) \
    void ffi_lumynotes_ffi_rust_future_poll_##suffix(uint64_t handle, void *callback, uint64_t data) { (void)handle; (void)callback; (void)data; } \
    void ffi_lumynotes_ffi_rust_future_cancel_##suffix(uint64_t handle) { (void)handle; } \
    void ffi_lumynotes_ffi_rust_future_free_##suffix(uint64_t handle) { (void)handle; } \
    type ffi_lumynotes_ffi_rust_future_complete_##suffix(uint64_t handle, RustCallStatus *status) { \
        (void)handle; fail_panic(status, NO_FUTURES); return zero; }
FUTURE(u8, uint8_t, 0)
FUTURE(i8, int8_t, 0)
FUTURE(u16, uint16_t, 0)
FUTURE(i16, int16_t, 0)
FUTURE(u32, uint32_t, 0)
FUTURE(i32, int32_t, 0)
FUTURE(u64, uint64_t, 0)
FUTURE(i64, int64_t, 0)
FUTURE(f32, float, 0)
FUTURE(f64, double, 0)
FUTURE(rust_buffer, RustBuffer, NO_BUFFER)
void ffi_lumynotes_ffi_rust_future_poll_void(uint64_t handle, void *callback, uint64_t data) { (void)handle; (void)callback; (void)data; }
void ffi_lumynotes_ffi_rust_future_cancel_void(uint64_t handle) { (void)handle; }
void ffi_lumynotes_ffi_rust_future_free_void(uint64_t handle) { (void)handle; }
void ffi_lumynotes_ffi_rust_future_complete_void(uint64_t handle, RustCallStatus *status) { (void)handle; fail_panic(status, NO_FUTURES); }
